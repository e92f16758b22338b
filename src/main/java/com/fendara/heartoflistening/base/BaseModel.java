/*
 * Holds the HttpService from Http, shared by every model subclass.
 */
package com.fendara.heartoflistening.base;

import com.fendara.heartoflistening.Http;
import com.fendara.heartoflistening.HttpService;
import com.fendara.heartoflistening.mvp.IModel;

public class BaseModel implements IModel {
    /**
     * Static, so it is fetched once when the class loads and shared by all instances.
     */
    protected static HttpService httpService= Http.getHttpService();
}
