package app.config.keys;

import app.locale.TargetHardcodedValues;

/**
 * Values for the BZLT target. Its key and encrypted data are not part of this build, so both are
 * empty and nothing decrypts with them.
 */
public final class ThetaSiteSettings implements TargetHardcodedValues {

	@Override
	public String getSiteName() {
		return "bzlt";
	}

	@Override
	public String getKey(boolean inProd) {
		return "";
	}

	@Override
	public String getUpperCaseSiteName() {
		return "BZLT";
	}

	@Override
	public String getEncryptedData(boolean inProd) {
		return "";
	}
}
