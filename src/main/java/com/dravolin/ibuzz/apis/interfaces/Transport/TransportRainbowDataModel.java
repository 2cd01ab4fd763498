/*
 * Declares no fields or methods, so an instance holds nothing.
 */
package com.dravolin.ibuzz.apis.interfaces.Transport;

public class TransportRainbowDataModel {
}
