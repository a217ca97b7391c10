// Stand-in for the licensing library, which can't be had: it refuses every checkout.
package com.macrovision.flexlm;

/**
 * A licence read from a licence file; this stand-in grants none.
 */
public class License {
	private final String myLicenseFile;

	/**
	 * Makes a licence that reads the given licence file.
	 */
	public License(String licenseFile) {
		myLicenseFile = licenseFile;
	}

	/**
	 * Checks out the feature at the version; this stand-in always refuses.
	 */
	public void checkout(String featureName, String version) throws FlexlmException {
		throw new FlexlmException("no licence server grants " + featureName + " " + version + " (licence file: " + myLicenseFile + ")");
	}
}
