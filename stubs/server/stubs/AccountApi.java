package stubs;

/**
 * The stub server's endpoints for this area of the app (see StubServer).
 */
final class AccountApi {

	private AccountApi() {
	}

	static void register() {
	}
}
