/*
 * Loads home-screen data (banners, class plans and tenant config) and delivers each into a
 * caller-supplied ResultLiveData. Banners take a three-stage chain: the static-content list gives
 * a file id, the fileservice getLink call returns a JSON envelope holding a page URL, and that
 * page's HTML is fetched through ObsHttp and split into BannerBean items. Several requests use
 * OkGo cache modes, so a result can arrive from the cache, from the network, or from both in turn.
 * The singleton holds no fields beyond itself.
 */
package app.network.api;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.callback.StringCallback;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import app.network.ResultLiveData;
import app.network.callback.JsonResponseCallback;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.pojo.ConfigData;
import hw.code.learningcloud.pojo.home.BannerBean;
import hw.code.learningcloud.pojo.home.BannerData;
import hw.code.learningcloud.pojo.home.ClassDataBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeRepository {
    public static final HomeRepository INSTANCE = new HomeRepository();

    public static HomeRepository getInstance() {
        return INSTANCE;
    }

    /**
     * The cache key is the caller's url plus "V001", and the cache time 60 * 10 * 1000 = 600,000
     * ms keeps a cached response for ten minutes. With IF_NONE_CACHE_REQUEST a stored copy is used
     * without a network call.
     */
    public void loadBanners(final ResultLiveData<List<BannerBean>> bannerList, HttpParams params, String url) {
        GetRequest<BannerData> v001 = OkGo.<BannerData>get("https://api.service.example/api_gateway/mscms_msa/v0.1/staticcontents").params(params)
                .cacheKey(url + "V001")
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                .cacheTime(60 * 10 * 1000);
        v001.execute(new JsonResponseCallback<BannerData>(BannerData.class) {
            @Override
            public void onSuccess(Response<BannerData> response) {
                // The network result and the cached result both go through resolveBannerLinks, so
                // the banner chain runs the same way whichever one arrives.
                resolveBannerLinks(response, bannerList);
            }

            @Override
            public void onError(Response<BannerData> response) {
                // A null message is passed on as an empty string, so fail never receives null here.
                bannerList.fail(Objects.toString(response.getException().getMessage(), ""));
            }

            @Override
            public void onCacheSuccess(Response<BannerData> response) {
                resolveBannerLinks(response, bannerList);
            }
        });


    }

    /**
     * This request sets no cache key or mode, and complete() in onFinish follows both the success
     * path and the error path.
     */
    public void loadClassPlan(HttpParams params, ResultLiveData<ClassDataBean> classData) {
        GetRequest<ClassDataBean> v001 = OkGo.<ClassDataBean>get("https://api.service.example/api_gateway/tms/tms_msa/v0.1/classtrainingplan").params(params);
        v001.execute(new JsonResponseCallback<ClassDataBean>(ClassDataBean.class) {
            @Override
            public void onSuccess(Response<ClassDataBean> response) {
                // When response.body() is null, no result is set and the caller only sees complete().
                if (response != null && response.body() != null) {
                    classData.setResult(response.body());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                classData.complete();
            }

            @Override
            public void onError(Response<ClassDataBean> response) {
                // A null exception message is replaced by an empty string.
                classData.fail(Objects.toString(response.getException().getMessage(), ""));
            }
        });
    }

    /**
     * A fixed cache key is used with IF_NONE_CACHE_REQUEST and no cache time is set here. This
     * method has no onFinish override, so the caller receives a result or a failure but no
     * complete().
     */
    public void loadConfig(ResultLiveData<ConfigData> classData) {
        GetRequest<ConfigData> request = OkGo.get("https://api.service.example/api_gateway/pams_msa/v0.1/spaces/codes/defaultTenant");
        request.cacheKey("spaces/codes/huaweiTenant_hiclcV001");
        request.cacheMode(CacheMode.IF_NONE_CACHE_REQUEST);
        request.execute(new JsonResponseCallback<ConfigData>(ConfigData.class) {
            @Override
            public void onSuccess(Response<ConfigData> response) {
                if (response != null && response.body() != null) {
                    // The network path and the cache path both set the same ConfigData type, and a
                    // null body is skipped on either path.
                    classData.setResult(response.body());
                }
            }



            @Override
            public void onError(Response<ConfigData> response) {
                classData.fail(Objects.toString(response.getException().getMessage(), ""));
            }


            @Override
            public void onCacheSuccess(Response<ConfigData> response) {
                if (response != null && response.body() != null) {
                    classData.setResult(response.body());
                }
            }
        });
    }


    //加载class缓存
    public void loadCachedClassPlan(HttpParams params, ResultLiveData<ClassDataBean> classData, int mode) {
        // Mode 1 uses the cache key "HomeCacheList1V001" with FIRST_CACHE_THEN_REQUEST, so
        // setResult can fire twice: first with the cached plan, then with the fresh one. Any other
        // mode value sends a plain request with no cache key or mode set.
        if (mode == 1) {
            GetRequest<ClassDataBean> v001 = OkGo.<ClassDataBean>get("https://api.service.example/api_gateway/tms/tms_msa/v0.1/classtrainingplan")
                    .params(params)
                    .cacheKey("HomeCacheList1V001")
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
            v001.execute(new JsonResponseCallback<ClassDataBean>(ClassDataBean.class) {
                @Override
                public void onSuccess(Response<ClassDataBean> response) {
                    if (response != null && response.body() != null) {
                        classData.setResult(response.body());
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    classData.complete();
                }

                @Override
                public void onError(Response<ClassDataBean> response) {
                    classData.fail(Objects.toString(response.getException().getMessage(), ""));
                }

                @Override
                public void onCacheSuccess(Response<ClassDataBean> response) {
                    if (response != null && response.body() != null) {
                        classData.setResult(response.body());
                    }
                }
            });
        } else {
            (OkGo.<ClassDataBean>get("https://api.service.example/api_gateway/tms/tms_msa/v0.1/classtrainingplan").params(params)).execute(new JsonResponseCallback<ClassDataBean>(ClassDataBean.class) {
                @Override
                public void onSuccess(Response<ClassDataBean> response) {
                    if (response != null && response.body() != null) {
                        classData.setResult(response.body());
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    classData.complete();
                }

                @Override
                public void onError(Response<ClassDataBean> response) {
                    classData.fail(Objects.toString(response.getException().getMessage(), ""));
                }

                @Override
                public void onCacheSuccess(Response<ClassDataBean> response) {
                    if (response != null && response.body() != null) {
                        classData.setResult(response.body());
                    }
                }
            });
        }

    }

    /**
     * Only the first banner item's content is used, as the file id in the getLink path. For
     * content "abc" the URL ends .../fileservice/abc/command/getLink and the cache key is
     * "abcV001". FIRST_CACHE_THEN_REQUEST can run parseBannerResponse twice, and each run starts
     * its own page fetch.
     */
    public final void resolveBannerLinks(Response<BannerData> response, final ResultLiveData<List<BannerBean>> strings) {
        if (response != null && response.body() != null
                && response.body().getList() != null
                && response.body().getList().size() > 0) {
            GetRequest<String> linkUrlRequest = OkGo.get("https://api.service.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + response.body().getList().get(0).getContent() + "/command/getLink");
            linkUrlRequest.cacheKey(response.body().getList().get(0).getContent() + "V001")
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);

            linkUrlRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    parseBannerResponse(response.body(), strings);
                }

                @Override
                public void onCacheSuccess(Response<String> response) {
                    parseBannerResponse(response.body(), strings);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // The exception can be null here, so the null check sends "" to fail instead
                    // of dereferencing it.
                    strings.fail(Objects.toString(response.getException() == null ? null : response.getException().getMessage(), ""));
                }
            });
        } else {
            // A null response, a null body, or a null or empty list all end in fail(""), so the
            // observer always gets a final signal.
            strings.fail("");
        }
    }

    /**
     * Expects a JSON envelope with status, data and msg. Only status 1 treats data as the page URL
     * to fetch. A missing status reads as 0 through optInt, which goes to fail(msg), and a missing
     * msg reads as "". With malformed JSON the stack trace is printed and strings fails with the
     * parse message.
     */
    public final void parseBannerResponse(String body, final ResultLiveData<List<BannerBean>> strings) {
        try {
            JSONObject linkResponse = new JSONObject(body);
            int status = linkResponse.optInt("status");
            String preLoadUrl = linkResponse.optString("data");
            String error = linkResponse.optString("msg");
            if (status == 1) {
                // The page URL from data is fetched through ObsHttp under the cache key preLoadUrl
                // plus "V001", and its HTML is turned into banners by parseBannerHtml.
                ObsHttp.getInstance().url(preLoadUrl).cacheKey(preLoadUrl + "V001").method("GET").connect(new ObsHttp.CallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        strings.setResult(parseBannerHtml(response));
                    }

                    @Override
                    public void onError(int code) {
                        // The numeric code is only turned into text, so code 404 reaches fail as
                        // "404".
                        strings.fail("" + code);
                    }
                });
            } else {
                strings.fail(error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            strings.fail(Objects.toString(e.getMessage(), ""));
        }
    }

    /**
     * Returns an empty list when the document has no figure elements. setResult then receives an
     * empty list, not a failure.
     */
    public final List<BannerBean> parseBannerHtml(String docString) {
        List<BannerBean> bannerLinks = new ArrayList<>();
        // each <figure> holds a banner image, its target link and its text
        for (Element element : Jsoup.parse(docString).getElementsByTag("figure")) {
            // Jsoup's Elements.attr gives the first match's attribute, or "" when nothing matches.
            // A figure with img src "a.png", link href "/x" and text "Hi" becomes
            // BannerBean("a.png", "/x", "Hi"), and a figure without an img still yields a bean
            // with an empty image link.
            String bannerImgLink = element.select("img[src]").attr("src");
            String bannerRedirectLink = element.select("a[href]").attr("href");
            bannerLinks.add(new BannerBean(bannerImgLink, bannerRedirectLink, element.text()));
        }
        return bannerLinks;
    }

}
