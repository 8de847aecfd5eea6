/*
 * Pairs an integer response code with a raw body string.
 */
package ch.valneza.unity.paywall.model;

public class ValidateSessionResponse {

    public int responseCode;

    public String body;

}
