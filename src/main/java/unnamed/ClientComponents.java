/*
 * Immutable bundle of the executor, the stores and the two requesters that the client works with,
 * all set once in the constructor. It also holds a static shared logger.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ClientComponents {
	
	public final Executor executor;
	public final m93 sessionStore;
	public final Logger3 tokenCache;
	public final qg4 primaryRequester;
	public final qg4 secondaryRequester;
	public static final Logger logger;

	public ClientComponents(final Executor executor, final m93 sessionStore, final Logger3 tokenCache, final qg4 primaryRequester,
			final qg4 secondaryRequester) {
		this.executor = executor;
		this.sessionStore = sessionStore;
		this.tokenCache = tokenCache;
		this.primaryRequester = primaryRequester;
		this.secondaryRequester = secondaryRequester;
	}

	static {
		// The logger is created once when the class loads, named after the zc5 class.
		logger = Logger.getLogger(zc5.class.getName());
	}
}
