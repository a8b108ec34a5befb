package unnamed;

/** Reply of /pay/PayGet: the order to pay and the key that checks the pay client's answer. */
public final class PayResponse {
	public LoadResult status;
	public String orderId;
	public String verifyKey;
	/** What the order is for and costs, for the screen that pays it. */
	public String title;
	public String total;
	/** The seller, for an order. */
	public long sellerId;

	public PayResponse(String reply) throws Exception {
		ServerReply data = new ServerReply(reply);
		status = new LoadResult(data.getField("StatusInfo"));
		orderId = data.root.optString("OrderID");
		verifyKey = data.root.optString("VerifyKey");
		title = data.root.optString("Title");
		total = data.root.optString("Total");
		sellerId = data.root.optLong("SellerID");
	}
}
