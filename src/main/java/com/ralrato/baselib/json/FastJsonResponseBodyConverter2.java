/*
 * Reads a response body as text, checks its code through BaseResponseBody, and parses the text
 * into the type Retrofit asked for using the factory's parser settings.
 */
package com.ralrato.baselib.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.ralrato.baselib.model.BaseResponseBody;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class FastJsonResponseBodyConverter2<T> implements Converter<ResponseBody, T> {

    /**
     * Passed in place of a null features array so the varargs parse call always receives an array.
     */
    private static final Feature[] EMPTY_SERIALIZER_FEATURES = new Feature[0];

    private Type mType;

    private ParserConfig config;

    private int featureValues;

    private Feature[] features;

    FastJsonResponseBodyConverter2(Type type, ParserConfig config, int featureValues, Feature... features) {
        this.mType = type;
        this.config = config;
        this.featureValues = featureValues;
        this.features = features;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // A response body can be read only once, so the text is kept and reused for both
            // parses.
            String response = value.string();
            BaseResponseBody b = JSON.parseObject(response, BaseResponseBody.class);
            // Text that yields no object, such as an empty body, returns null without parsing into
            // mType.
            if (b == null) {
                return null;
            }
            if (b.getCode() == 200) {
                return JSON.parseObject(response, mType, config, featureValues, features != null ? features : EMPTY_SERIALIZER_FEATURES);
            } else {
                // For any code other than 200, the text is rebuilt from the BaseResponseBody
                // object, so mType receives only what that object serializes.
                response = JSON.toJSONString(b);
                return JSON.parseObject(response, mType, config, featureValues, features != null ? features : EMPTY_SERIALIZER_FEATURES);
            }
        } finally {
            // Runs whether parsing succeeds or throws.
            value.close();
        }
    }
}
