/*
 * An empty class that declares no properties, constructor parameters or methods.
 */
package com.dravolin.ibuzz.transport

class RoutesListingModel
