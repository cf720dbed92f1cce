/*
 * Turns a request value into a JSON RequestBody with fastjson, using whatever serializer config
 * and features the factory passed in.
 */
package com.ralrato.baselib.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class FastJsonRequestBodyConverter2<T> implements Converter<T, RequestBody> {

    /**
     * Every body is sent with this JSON content type and a UTF-8 charset.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private SerializeConfig serializeConfig;
    private SerializerFeature[] serializerFeatures;

    FastJsonRequestBodyConverter2(SerializeConfig serializeConfig, SerializerFeature... features) {
        this.serializeConfig = serializeConfig;
        this.serializerFeatures = features;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        byte[] content;
        // Picks the toJSONBytes overload by which settings are present, so a null config or array
        // is never passed on. For example, a config that is set with null features uses the
        // config-only overload.
        if (serializeConfig != null) {
            if (serializerFeatures != null) {
                content = JSON.toJSONBytes(value, serializeConfig, serializerFeatures);
            } else {
                content = JSON.toJSONBytes(value, serializeConfig);
            }
        } else {
            if (serializerFeatures != null) {
                content = JSON.toJSONBytes(value, serializerFeatures);
            } else {
                content = JSON.toJSONBytes(value);
            }
        }
        return RequestBody.create(MEDIA_TYPE, content);
    }
}
