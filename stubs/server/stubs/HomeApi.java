package stubs;

/**
 * The stub server's endpoints for this area of the app (see StubServer).
 */
final class HomeApi {

	private HomeApi() {
	}

	static void register() {
	}
}
