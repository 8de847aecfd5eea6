/*
 * Supplies a third site's names, key and encrypted data through TargetHardcodedValues. Unlike the
 * Alpha, Beta, Epsilon and Gamma settings, its key and data methods ignore inProd and return one
 * value for both environments, and that value differs from the production values the others share.
 */
package app.config.keys;

import app.locale.TargetHardcodedValues;

public final class DeltaSiteSettings implements TargetHardcodedValues {

	@Override
	public String getSiteName() {
		return "24heures";
	}

	/**
	 * inProd is not read, so test and production callers get the same key.
	 */
	@Override
	public String getKey(boolean inProd) {	
		return "ew+coonIhhDPupVhOBoIjY8NpfRxV4jEcEileCib3Zs=";
	}

	@Override
	public String getUpperCaseSiteName() {
		return "24HEURES";
	}

	/**
	 * inProd is not read here either, which keeps the data paired with the single key above.
	 */
	@Override
	public String getEncryptedData(boolean inProd) {
		return "dzPEsmhQuhphjLZehfL8cF3jK6lK4Azd/dNt/LIOQN85FDd+LbSWNxNYgw6O8TTq50h92UEdqdi4ZAcFu1HFcc29IKTs1aMsdMiag+sUXGlxCa5iyG9WzVzOzN9L4zDf1BUHcehG49YTDWkJfOtSH3uoDqBfSjZrwit5HIn4VBMceQbas/FyMr/3FMiw5ng2i5zrzMczsHI0SbVEl7EYBrp9suv0yu/battfQWJt2gwJKl98rU0j18M7iw4DSgULQ53mG1/1bgaJcSZpj7jLEvvDYLzU7Rbt28FLwgnynQ75j8WJbBnFeOdZ6T5coHqximnCDPKKYfkORtOLgN1m7rDMU2f4pzoa5f0X/2TCaaBfX9D/AfvHtmkeMV3K8zGOHXYpPkX/6VpxpVmhbZnRR32AohmamTrS9AavfEGYSSzfkMmAdqG7FJXLHtT2/6r4ynBsIEwYN+B4GDLIW2LgtXhTisiR2VovTvgIeumDLHGAvNSLITfF9XmndP1siHsRmoJgLsugRwSZcF/5qDvgmWNQLlzlvHeHTASbIg6bYUdjNAF6Co6EKVJ4cWUdY5kT+Fsp+HTWDHkgNtYfZ42fR79x3W+JzlOKYXvsFd9CEfieAFP1gCEZ9+0n46c1beXEN490GlyhPGdp6wt3DvZBsEwfXmsbSvIN0z4FJXN8AV+7JmQdiUPOjAwaeK7KDyKl4XbYMf2A/LQ1xpwWJtzc3wmZ39bk6a1sU6lsHAL8LhE+JcFidmuBF4qEenpY0lSbmC3MpnzCpq/GoBMcOwoKNOjjadA0O1qioOuypdtD5bixywJiaWqqI4tsrdyJwpe8bC+cR7KeNCtGf5pGMVLG1PRSr/K9ZmfusQad1/JntGzHQ9VKVAqkUlvqrLockWgsBDKnRWMNL4WELPu9r0S1lA==";
	}
}
