/*
 * Supplies Retrofit with fastjson-based converters: every response body goes to a
 * FastJsonResponseBodyConverter2 and every request body to a FastJsonRequestBodyConverter2. The
 * factory only holds settings. Each converter copies the parser or serializer settings that are
 * current when Retrofit asks for it, so a later setter call does not reach converters already
 * created. Setters return this so they can be chained after create().
 */
package com.ralrato.baselib.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class FastJsonConverterFactory2 extends Converter.Factory {

    /**
     * Starts as fastjson's global parser config and default feature mask. features stays null
     * until set, and the response converter then substitutes an empty array.
     */
    private ParserConfig mParserConfig = ParserConfig.getGlobalInstance();
    private int featureValues = JSON.DEFAULT_PARSER_FEATURE;
    private Feature[] features;
    /**
     * Null by default, in which case the request converter falls back to the fastjson overloads
     * that take no config or no features.
     */
    private SerializeConfig serializeConfig;
    private SerializerFeature[] serializerFeatures;

    /**
     * Private, so instances come only from create().
     */
    private FastJsonConverterFactory2() {
    }

    // 创建一个 FastJsonConverterFactory2
    public static FastJsonConverterFactory2 create() {
        return new FastJsonConverterFactory2();
    }

    /**
     * Never returns null, so Retrofit uses this converter for every response type and never
     * consults, for response bodies, any converter factory registered after this one.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // 生成 FastJsonResponseBodyConverter2 返回
        return new FastJsonResponseBodyConverter2<>(type, mParserConfig, featureValues, features);
    }

    /**
     * Ignores the type and annotations, so every request body type gets the same serializer
     * settings.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new FastJsonRequestBodyConverter2<>(serializeConfig, serializerFeatures);
    }

    /**
     * get ParseConfig
     */
    public ParserConfig getParserConfig() {
        return mParserConfig;
    }

    /**
     * set ParseConfig
     * 替换自定义ParseConfig
     * 一般使用默认即可
     */
    public FastJsonConverterFactory2 setParserConfig(ParserConfig config) {
        mParserConfig = config;
        return this;
    }

    /**
     * get parserFeature
     */
    public int getParserFeatureValues() {
        return featureValues;
    }

    /**
     * 需要更多解析特性的时候可以执行此代码
     */
    public FastJsonConverterFactory2 setParserFeatureValues(int features) {
        this.featureValues = features;
        return this;
    }

    /**
     * get parserFeatures
     */
    public Feature[] getParserFeatures() {
        return features;
    }

    /**
     * 需要更多解析特性的时候可以执行此代码
     */
    public FastJsonConverterFactory2 setParserFeatures(Feature[] features) {
        this.features = features;
        return this;
    }

    /**
     * get getSerializeConfig
     */
    public SerializeConfig getSerializeConfig() {
        return serializeConfig;
    }

    /**
     * set SerializeConfig
     * 替换自定义SerializeConfig
     * 一般使用默认即可
     */
    public FastJsonConverterFactory2 setSerializeConfig(SerializeConfig serializeConfig) {
        this.serializeConfig = serializeConfig;
        return this;
    }

    /**
     * get SerializerFeatures
     */
    public SerializerFeature[] getSerializerFeatures() {
        return serializerFeatures;
    }

    /**
     * 需要更多序列化特性的时候可以执行此代码
     */
    public FastJsonConverterFactory2 setSerializerFeatures(SerializerFeature[] features) {
        this.serializerFeatures = features;
        return this;
    }
}
