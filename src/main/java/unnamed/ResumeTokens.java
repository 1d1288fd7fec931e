/*
 * Holds one shared Logger2 tagged "RESUME_TOKEN", created once when the class loads.
 */
package unnamed;

public abstract class ResumeTokens {

    public static final Logger2 resumeToken;

    static {
        resumeToken = new Logger2("RESUME_TOKEN", ((byte)20));
    }
}
