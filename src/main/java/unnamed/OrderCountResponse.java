package unnamed;

/** Reply of the order counts, one for each filter of the user centre. */
final class OrderCountResponse {
	LoadResult status;
	int firstCount;
	int secondCount;
	int thirdCount;
	int fourthCount;
	int fifthCount;

	OrderCountResponse(String reply) throws Exception {
		ServerReply data = new ServerReply(reply);
		status = new LoadResult(data.getField("StatusInfo"));
		firstCount = data.root.optInt("FirstCount");
		secondCount = data.root.optInt("SecondCount");
		thirdCount = data.root.optInt("ThirdCount");
		fourthCount = data.root.optInt("FourthCount");
		fifthCount = data.root.optInt("FifthCount");
	}
}
