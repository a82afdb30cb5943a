package com.vallenix.android.network;

/**
 * A model that writes itself as JSON text.
 */
public interface IJsonable {
    String writeJson();
}
