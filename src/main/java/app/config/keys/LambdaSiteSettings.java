package app.config.keys;

import app.locale.TargetHardcodedValues;

/**
 * Values for the ZZ target. Its key and encrypted data are not part of this build, so both are
 * empty and nothing decrypts with them.
 */
public final class LambdaSiteSettings implements TargetHardcodedValues {

	@Override
	public String getSiteName() {
		return "zz";
	}

	@Override
	public String getKey(boolean inProd) {
		return "";
	}

	@Override
	public String getUpperCaseSiteName() {
		return "ZZ";
	}

	@Override
	public String getEncryptedData(boolean inProd) {
		return "";
	}
}
