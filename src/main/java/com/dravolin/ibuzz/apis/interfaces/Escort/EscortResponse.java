/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.dravolin.ibuzz.apis.interfaces.Escort;

public class EscortResponse {
}
