package stubs;

/**
 * The stub server's endpoints for this area of the app (see StubServer).
 */
final class ProductApi {

	private ProductApi() {
	}

	static void register() {
	}
}
