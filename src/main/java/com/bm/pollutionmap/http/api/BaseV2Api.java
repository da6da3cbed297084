/*
 * Marks a request as the V2 kind while keeping every BaseApi step; the nested callback and
 * response types add nothing to the base ones.
 */
package com.bm.pollutionmap.http.api;

/**
 * The newer request kind: the same wire protocol as {@link BaseApi}, with its own callback and
 * response names.
 */
public abstract class BaseV2Api<T> extends BaseApi<T> {

    public BaseV2Api(String name) {
        super(name);
    }

    public interface INetCallback<T> extends BaseApi.INetCallback<T> {
    }

    public static class Response extends BaseApi.Response {
    }
}
