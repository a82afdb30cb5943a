/*
 * Turns any value into an HTTP request body: the Moshi adapter writes it as JSON into an Okio
 * buffer, and the buffered bytes become an OkHttp RequestBody tagged as UTF-8 application/json.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

public final class JsonRequestBodyConverter<T> implements BodyConverter {


    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

    public final JsonAdapter<T> adapter;

    public JsonRequestBodyConverter(JsonAdapter<T> jsonAdapter) {

        this.adapter = jsonAdapter;
    }

    @Override
    public final Object convert(Object obj) throws IOException {

        // Each call gets its own buffer, so calls share no state except the adapter.
        Buffer buffer = new Buffer();
        this.adapter.toJson(new JsonWriterBuffer(buffer), (T) obj);
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
    }
}
