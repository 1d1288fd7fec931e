// Stand-in for the authentication service's signed-in user under the merged build's name nt1 (not
// served): the signed-in account.
package unnamed;

public final class nt1 {
    public final String email;

    public nt1(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    /** The user's id: the email with '.' (not allowed in database keys) turned into ','. */
    public String getUid() {
        return email.replace('.', ',');
    }
}
