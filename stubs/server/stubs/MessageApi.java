package stubs;

/**
 * The stub server's endpoints for this area of the app (see StubServer).
 */
final class MessageApi {

	private MessageApi() {
	}

	static void register() {
	}
}
