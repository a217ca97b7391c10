/*
 * Turns a licence-file checkout into a granted License or null, so callers never handle
 * FlexlmException. On refusal it prints the JobEditor bundle's LICENSE_REFUSED text, filled with
 * the feature name and then the exception message.
 */
package ru.telbeza.flexlm;

import com.macrovision.flexlm.FlexlmException;
import com.macrovision.flexlm.License;

import ru.telbeza.utils.Translator;

/**
 * Checks out the licence of the program from the licensing library.
 */
public class LicenseFlexNet {
	/**
	 * Returns the licence granted for the feature and version under the licence file, or prints
	 * why it was refused and returns null.
	 */
	public static License checkout(String licenseFile, String featureName, String version) {
		try {
			License license = new License(licenseFile);
			license.checkout(featureName, version);
			return license;
		} catch (FlexlmException e) {
			System.out.println(String.format(Translator.translateJobEditor("LICENSE_REFUSED"), featureName, e.getMessage()));
			return null;
		}
	}
}
