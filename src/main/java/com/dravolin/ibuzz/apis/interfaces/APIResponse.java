package com.dravolin.ibuzz.apis.interfaces;

/**
 * Reply envelope around a value of type T.
 */
public class APIResponse<T> {
}
