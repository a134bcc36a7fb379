package stubs;

/**
 * The stub server's endpoints for this area of the app (see StubServer).
 */
final class BuyApi {

	private BuyApi() {
	}

	static void register() {
	}
}
