/*
 * Wraps a set of mall backend endpoints for member, partner, voucher, evaluation, group-help,
 * red-packet-rain and comment features behind one object tied to a MyShopApplication. Each request
 * method builds its parameters, either a fresh HashMap or a single OkHttpUtil.Param, that include
 * the application's current token. It then picks a fixed or derived URL and hands both to
 * OkHttpUtil.postAsyn or getAsyn with an anonymous BeanCallback. That callback passes the result
 * to one of the three listener interfaces declared at the end: HttpCallBack reports success only,
 * OnResponseListener reports success and error, and HttpBeanCallback carries a typed result.
 * Shared state is the static instance and its application, so init must run before getInstance
 * returns anything other than null.
 */
package net.selrozo.b2b2c.android.util;

import com.sobot.chat.utils.MD5Util;

import java.util.HashMap;

import net.selrozo.b2b2c.android.bean.RedPacketRain;
import net.selrozo.b2b2c.android.common.Common;
import net.selrozo.b2b2c.android.common.MyShopApplication;
import net.selrozo.b2b2c.android.ui.dialog.CustomProgressDialog;

import okhttp3.Call;

public class HttpUtils {
    /**
     * Shared instance handed out by getInstance. It is null until init first runs, and init
     * replaces it whenever a different application object is passed.
     */
    private static HttpUtils instance;
    /**
     * Source of the session token and, for the recipient evaluation requests, the member id. Both
     * are read when each request is built rather than cached, so a later login or logout is picked
     * up without rebuilding this object.
     */
    private MyShopApplication application;

    /**
     * Creates or reuses the shared instance. Passing the same application object twice returns the
     * existing instance. Passing another object builds a new one, and any code still holding the
     * old reference keeps using the old application.
     */
    public static HttpUtils init(MyShopApplication application) {
        // The comparison uses != on references, so two distinct application objects always cause a
        // rebuild, whatever their contents.
        if (instance == null || instance.application != application) {
            instance = new HttpUtils(application);
        }
        return instance;
    }

    /**
     * Does not create anything. Before init has run this returns null, and calling any request
     * method on that result throws a NullPointerException.
     */
    public static HttpUtils getInstance() {
        return instance;
    }

    /**
     * The constructor is public, so code can also build standalone instances that bypass init and
     * are never returned by getInstance.
     */
    public HttpUtils(MyShopApplication application) {
        this.application = application;
    }

    /**
     * 获取消息分类
     * @param callBack
     */
    public void getMessageClass(final HttpCallBack callBack) {
        // A new map per call keeps the parameters of concurrent requests apart. The token is its
        // only entry here.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // POSTs the token and forwards the raw response string. HttpCallBack has no error method
        // and neither fail nor onError is overridden here, so failures are left entirely to
        // BeanCallback's own handling. The same holds for every HttpCallBack method below that
        // does not override them.
        OkHttpUtil.postAsyn(application,"https://api.mall.example/api/member/message/class", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                // The null check lets a caller fire the request with no listener at all. The
                // response is then simply dropped.
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 获取消息数据
     * @param page
     * @param callBack
     */
    public void getMessageList(String tplClass, String page, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // tplClass and page are passed through as given. A null value is stored as a map entry,
        // because HashMap accepts null values, and what the transport does with it is up to
        // OkHttpUtil.
        map.put("tplClass", tplClass);
        map.put("page", page);
        // Same success-only forwarding as getMessageClass, with the class and page filters added
        // to the POST parameters.
        OkHttpUtil.postAsyn(application,"https://api.mall.example/api/member/message/list", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 获取权益记录
     * @param page
     * @param callBack
     */
    public void getEquityLog(int page, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // The int page is converted with String.valueOf, so page 3 is sent as "3". This endpoint
        // uses the key page, while the partner endpoints further down use pageNo.
        map.put("page", String.valueOf(page));
        OkHttpUtil.postAsyn(application,"https://api.mall.example/api/member/equity/logs", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }


    /**
     * 添加浏览
     *
     * @param commonId
     */
    public void addGoodsBrowse(int commonId) {
        // A guest with no token sends nothing at all. Common.isEmpty decides what counts as empty,
        // and the method returns before any map is built.
        if (Common.isEmpty(application.getToken())) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // String concatenation turns the int into its decimal text, so commonId 1024 becomes
        // "1024".
        map.put("commonId", commonId + "");
        // The response body is ignored, which makes this a fire-and-forget record. The caller
        // receives no success or failure signal.
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/goodsbrowse/add", new BeanCallback<String>() {
            @Override
            public void response(String bean) {

            }
        }, map);
    }


    /**
     * 获取师带徒信息
     * @param callBack
     */

    public void getMemberInvitationInfo(final OnResponseListener callBack) {

        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // Unlike the HttpCallBack methods, this request reports failures as well, through
        // OnResponseListener.onError.
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/member/distributor/findMemberInvitationInfo", new BeanCallback<String>
                () {
            @Override
            public void response(String bean) {
                // The success path checks the listener for null before forwarding the raw string.
                if (callBack != null) {
                    callBack.onSuccess(bean);
                }
            }

            @Override
            public void fail(String error) {
                // super.fail runs first so BeanCallback's default failure handling still happens,
                // and then the message is passed on to the listener.
                super.fail(error);
                callBack.onError(error);
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                // The default transport error handling runs first. The listener then receives
                // e.getMessage(), which is null for an exception created without a message.
                super.onError(call, e, id);
                callBack.onError(e.getMessage());
            }
        }, map);

    }


    /**
     * POSTs goodsId and discountId as decimal text through String.valueOf, so goodsId 12 and
     * discountId 5 are sent as "12" and "5". Only success is reported.
     */
    public void preSubscribe(int goodsId, int discountId, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("goodsId", String.valueOf(goodsId));
        map.put("discountId", String.valueOf(discountId));
        OkHttpUtil.postAsyn(application,"https://api.mall.example/api/goods/discontNewArrivalSave", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }


    public void shortAddress(String mobile, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("mobile", mobile);
        // Uses GET rather than POST. The mobile string is sent unchanged next to the token, and
        // the response is forwarded as-is.
        OkHttpUtil.getAsyn(application,"https://api.mall.example/api/member/addressBook/shortAddress", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }


    /**
     * 去触达
     *
     * @param mobile
     */
    public void sendMessage(String mobile, String content, HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        // Both mobile and content go in as given. Any encoding of the content, such as non-ASCII
        // text, is left to OkHttpUtil.
        map.put("token", application.getToken());
        map.put("mobile", mobile);
        map.put("content", content);
        // POSTs to the address-book send endpoint. Like the other HttpCallBack methods, it can
        // only report success.
        OkHttpUtil.postAsyn(application,"https://api.mall.example/api/member/addressBook/sendMessage", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }



    /**
     * 首页
     *
     * @param callBack
     */
    public void memberCardHome(final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // GET with the token as its only parameter. The response string is handed to the listener
        // unparsed, so the caller does the JSON handling.
        OkHttpUtil.getAsyn(application,"https://api.mall.example/api/memberCard/index/info", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }
    /**
     * GET with the token only, using the same success-only forwarding as memberCardHome above.
     */
    public void memberCardHomeList(final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        OkHttpUtil.getAsyn(application,"https://api.mall.example/api/vip/index/2020", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 会员权益列表
     *
     * @param callBack
     */
    public void memberEquity(final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // GET with the token only. The caller parses the returned string.
        OkHttpUtil.getAsyn(application,"https://api.mall.example/api/memberCard/memberEquity", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 会员卡代金券列表
     *
     * @param callBack
     */
    public void voucherList(String cardType, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // cardType selects whose vouchers are listed. batchReceive sends the same key, so both
        // calls should be given the same card type string.
        map.put("cardType", cardType);
        OkHttpUtil.getAsyn(application, "https://api.mall.example/api/memberCard/voucher/list", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }
    /**
     * 一键领取
     *
     * @param callBack
     */
    public void batchReceive(CustomProgressDialog mLoadingDialog, String cardType, final HttpCallBack callBack) {
        // This method only dismisses mLoadingDialog; showing it is left to the caller. The dialog
        // must be non-null, because the success, fail and onError paths all call dismiss on it.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("cardType", cardType);
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/memberCard/voucher/batchReceive", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                // The dialog is dismissed before onSuccess runs, so it closes even if the listener
                // throws.
                mLoadingDialog.dismiss();
                if (callBack != null)
                    callBack.onSuccess(bean);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // After the default transport error handling, the dialog is closed. The listener
                // gets no callback on this path.
                super.onError(call, e, id);
                mLoadingDialog.dismiss();
            }

            @Override
            public void fail(String error) {
                // The fail path likewise only closes the dialog, so the caller learns of a failure
                // only through BeanCallback's default handling.
                super.fail(error);
                mLoadingDialog.dismiss();
            }
        }, map);
    }




    /**
     * 微会员计算器
     *
     * @param callBack
     */
    public void calcConfig(final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // GET with the token only. The calculator configuration is returned as a raw string.
        OkHttpUtil.getAsyn(application,"https://api.mall.example/api/memberCard/calc/config", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }

        }, map);
    }
    /**
     * 微会员计算器 金额
     *
     * @param callBack
     */
    public void calcMoney(final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // GET with the token only. It is a separate request from calcConfig, and nothing here
        // orders the two calls.
        OkHttpUtil.getAsyn(application,"https://api.mall.example/api/memberCard/calc/money", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }

        }, map);
    }

    /**
     * 开通微会员
     *
     * @param callBack
     */
    public void openMember(final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // Uses GET even though the action concerns opening a membership. The token is the only
        // parameter.
        OkHttpUtil.getAsyn(application,"https://api.mall.example/api/memberCard/openMember/home", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }

        }, map);
    }
    /**
     * 领取体验卡
     *
     * @param callBack
     */
    public void getTryVipCard(CustomProgressDialog mLoadingDialog, final HttpCallBack callBack) {
        // POST with the token only. It uses the same dialog handling as batchReceive, so
        // mLoadingDialog must be non-null and is closed on all three outcomes.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        OkHttpUtil.postAsyn(application,"https://api.mall.example/api/memberCard/receive/tryVipCard", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                // The dialog closes before the listener sees the result.
                mLoadingDialog.dismiss();
                if (callBack != null)
                    callBack.onSuccess(bean);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // On a transport error only the dialog is closed, and the listener is not told.
                mLoadingDialog.dismiss();
            }

            @Override
            public void fail(String error) {
                super.fail(error);
                // On a fail result only the dialog is closed, as in batchReceive.
                mLoadingDialog.dismiss();
            }

        }, map);
    }


    /**
     * 合伙人 首页数据
     *
     * @param callBack
     */
    public void getPartnerInfo(final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // The partner endpoints sit under a separate /partner/partner path rather than /api. The
        // token is the only parameter, sent by GET.
        OkHttpUtil.getAsyn(application,"https://api.mall.example/partner/partner/home", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 合伙人 系统消息
     *
     * @param callBack
     */
    public void getPartnerMessage(final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // GET with the token only. The marquee messages come back as a raw string.
        OkHttpUtil.getAsyn(application, "https://api.mall.example/partner/partner/marquee", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 合伙人 banner
     *
     * @param callBack
     */
    public void getPartnerBanner(final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // GET with the token only, forwarded without parsing.
        OkHttpUtil.getAsyn(application,"https://api.mall.example/partner/partner/banner/list", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 合伙人 专题
     *
     * @param callBack
     */
    public void getPartnerSpecial(final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // GET with the token only, forwarded without parsing.
        OkHttpUtil.getAsyn(application, "https://api.mall.example/partner/partner/special/list", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 合伙人 升级进度
     *
     * @param callBack
     */
    public void getPartnerProgress(final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // GET with the token only. It reads the progress that getPartnerUpgrade below acts on.
        OkHttpUtil.getAsyn(application,"https://api.mall.example/partner/partner/upgrade/progress", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 合伙人 升级
     *
     * @param callBack
     */
    public void getPartnerUpgrade(final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // Uses POST, unlike the neighbouring partner requests, which use GET. The token is still
        // the only parameter.
        OkHttpUtil.postAsyn(application,"https://api.mall.example/partner/partner/upgrade", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 合伙人 专项收益
     *
     * @param callBack
     */
    public void getPartnerCollection(final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // GET with the token only. The personal counterpart that takes a memberId is
        // getTaCollection.
        OkHttpUtil.getAsyn(application, "https://api.mall.example/partner/partner/collection/list", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 合伙人 今日收益
     *
     * @param callBack
     */
    public void getTodayIncome(String incomeType, String gradeType, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // incomeType and gradeType are passed through as strings. Their accepted values are
        // defined by the server, not checked here.
        map.put("incomeType", incomeType);
        map.put("gradeType", gradeType);
        OkHttpUtil.getAsyn(application, "https://api.mall.example/partner/partner/todayIncome/list", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 合伙人 昨日排行
     *
     * @param callBack
     */
    public void getPartnerYesterday(final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // GET with the token only.
        OkHttpUtil.getAsyn(application, "https://api.mall.example/partner/partner/yesterday/rank", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 合伙人 往月推广 月榜
     *
     * @param callBack
     */
    public void getPartnerMonth(final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // GET with the token only, forwarded unchanged.
        OkHttpUtil.getAsyn(application,"https://api.mall.example/partner/partner/month/rank", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 合伙人 粉丝 列表
     *
     * @param callBack
     */
    public void getFans(String pageNo, String gradeType, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // Partner listings page with pageNo, while several /api endpoints use page. The key has to
        // match the endpoint, since this class does no mapping between them.
        map.put("pageNo", pageNo);
        map.put("gradeType", gradeType);
        OkHttpUtil.getAsyn(application,"https://api.mall.example/partner/partner/fan/list", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 合伙人 粉丝 ta的信息
     *
     * @param callBack
     */
    public void getInformation(String memberId, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // memberId selects the fan whose profile is read, and the token identifies the partner
        // asking for it.
        map.put("memberId", memberId);
        OkHttpUtil.getAsyn(application, "https://api.mall.example/partner/partner/personal/information", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 合伙人 我的收益
     *
     * @param callBack
     */
    public void getPartnerIncome(final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // GET with the token only. It is the viewer's own income, as opposed to the per-member
        // getTa requests.
        OkHttpUtil.getAsyn(application, "https://api.mall.example/partner/partner/personal/income", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 粉丝 推广来源
     *
     * @param callBack
     */
    public void getTaPromotion(String memberId, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // memberId selects whose promotion sources are listed. The viewer is identified by the
        // token.
        map.put("memberId", memberId);
        OkHttpUtil.getAsyn(application, "https://api.mall.example/partner/partner/ta/promotion/list", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 个人 专项收益
     *
     * @param callBack
     */
    public void getTaCollection(String memberId, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // Same shape as getTaPromotion: memberId selects the person and the token identifies the
        // viewer.
        map.put("memberId", memberId);
        OkHttpUtil.getAsyn(application,"https://api.mall.example/partner/partner/ta/collection/list", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 推广订单列表
     *
     * @param callBack
     */
    public void getPromotionOrder(CustomProgressDialog mLoadingDialog, String pageNo, String gradeType, String orderStatus, String orderTime, final HttpCallBack callBack) {
        // Sends four filters next to the token, and each one is passed through unchanged. The
        // dialog handling matches batchReceive, so mLoadingDialog must be non-null.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("pageNo", pageNo);
        map.put("gradeType", gradeType);
        map.put("orderStatus", orderStatus);
        map.put("orderTime", orderTime);
        OkHttpUtil.getAsyn(application, "https://api.mall.example/partner/partner/promotion/order/list", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                // Closing the dialog first means a slow or throwing listener cannot leave it on
                // screen.
                mLoadingDialog.dismiss();
                if (callBack != null)
                    callBack.onSuccess(bean);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A transport error only closes the dialog, and the listener is not called.
                mLoadingDialog.dismiss();
            }

            @Override
            public void fail(String error) {
                super.fail(error);
                // A fail result only closes the dialog as well.
                mLoadingDialog.dismiss();
            }
        }, map);
    }

    /**
     * 合伙人 收益报表
     *
     * @param callBack
     */
    public void getIncomeReport(String reportType, String reportDate, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // reportType and reportDate are sent as given. Any date format is up to the caller and the
        // server.
        map.put("reportType", reportType);
        map.put("reportDate", reportDate);
        OkHttpUtil.getAsyn(application, "https://api.mall.example/partner/partner/income/report", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }
    /**
     * 商学院 banner
     *
     * @param callBack
     */
    public void getSXYBanner(final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // GET with the token only, for the business-college banner.
        OkHttpUtil.getAsyn(application, "https://api.mall.example/partner/partner/businessCollege/banner", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }
    /**
     * 商学院 素材列表
     *
     * @param callBack
     */
    public void getMaterialList(String pageNo, String releaseType, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // pageNo and releaseType are passed through, with pageNo as the paging key like the other
        // partner lists.
        map.put("pageNo", pageNo);
        map.put("releaseType", releaseType);
        OkHttpUtil.getAsyn(application, "https://api.mall.example/partner/partner/businessCollege/material/list", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 开团首页
     * @param callBack
     */
    public void getHelpIndex(final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // POST with the token only. The response is the raw goods list string.
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/goods/helpGroup/goodsList", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }
    /**
     * 我的开团列表
     * @param callBack
     */
    public void getHelpMy(final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // POST with the token only, listing the caller's own groups.
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/member/my/helpGroup", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }
    /**
     * 排行榜
     * @param callBack
     */
    public void getHelpTop(final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // POST with the token only to the top10 discount endpoint.
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/top10/discount", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 开团炫耀
     * @param callBack
     */
    public void getHelpShare(int ordersId, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // Concatenating with "" gives the decimal text of ordersId, so 88 is sent as "88".
        map.put("ordersId", "" + ordersId);
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/member/helpGroup/my/orders", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 助力记录
     * @param callBack
     */
    public void getHelpRecord(int page, int ordersId, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // page and ordersId are both converted by concatenation. For example, page 2 and ordersId
        // 88 are sent as "2" and "88".
        map.put("page", "" + page);
        map.put("ordersId", "" + ordersId);
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/goods/helpGroup/record", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 生成抽奖执行码
     * @param callBack
     */
    public void getRedPacketRain(String rainId, String redPacketNum, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("rainId", rainId);
        // rainId and redPacketNum go into the map unchanged, and the same values are then used to
        // build the signature.
        map.put("redPacketNum", redPacketNum);
        // 签名原文：参数加签名密钥
        String miAara = "rainId=" + rainId + "&redPacketNum=" + redPacketNum + "&key=" + "YOUR_SIGN_KEY";
        // The digest of that text is sent as the sign parameter next to the plain values it
        // covers.
        map.put("sign", MD5Util.encode(miAara));
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/redPacketRain/lottery/start", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 红包雨 首页
     * @param callBack
     */
    public void getRedPacketIndex(final HttpBeanCallback<RedPacketRain> callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // The callback is parameterized with RedPacketRain, so response receives that type instead
        // of a raw string. It reaches the caller through the typed HttpBeanCallback.
        OkHttpUtil.getAsyn(application, "https://api.mall.example/api/redPacketRain/windows/tips", new BeanCallback<RedPacketRain>() {
            @Override
            public void response(RedPacketRain bean) {
                // The result is forwarded as the typed object. How the body becomes a
                // RedPacketRain is decided inside BeanCallback.
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }


    /**
     * 红包雨 分享记录
     * @param callBack
     */
    public void getRedPacketShare(final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // POST with the token only.
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/redPacketRain/share", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }


    /**
     * 红包雨 中奖列表
     * @param callBack
     */
    public void getRedPacketPrize(final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // GET with the token only, returning the winning list as a raw string.
        OkHttpUtil.getAsyn(application, "https://api.mall.example/api/redPacketRain/winning/list", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 奖品兑换
     * @param callBack
     */
    public void getQYJ(int winningId, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // winningId is converted by concatenation, so 301 is sent as "301".
        map.put("winningId", "" + winningId);
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/redPacketRain/receive/equity", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }
    /**
     * 评价列表
     */
    public void evaluateList(int page, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // page is converted by concatenation and POSTed with the token.
        map.put("page", "" + page);
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/member/orders/evaluate/list", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }


    /**
     * 受赠评价列表
     */
    public void evaluateGiverList(int page, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // Same paging as evaluateList, but against the giverList endpoint.
        map.put("page", "" + page);
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/member/orders/evaluate/giverList", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 评价详情
     */
    public void evaluateDetail(int evaluateId, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // evaluateId is converted to decimal text.
        map.put("evaluateId", "" + evaluateId);
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/member/orders/evaluate/detail", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 商品评价页面 新
     */
    public void evaluateAddPageNew(int memberId, String orderId, int goodsId, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // memberId, orderId and goodsId are all turned into strings by concatenation. Because
        // orderId is already a String, a null orderId is sent as the four-letter text "null"
        // rather than left out.
        map.put("memberId", "" + memberId);
        map.put("orderId", "" + orderId);
        map.put("goodsId", "" + goodsId);
        // POSTs the four values to addPageNew and forwards the raw response.
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/member/evaluate/addPageNew", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 商品再次评价页面 新
     */
    public void evaluateAddAgainPageNew(int memberId, String orderId, int goodsId, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // Same parameter handling as evaluateAddPageNew, including "null" for a null orderId, but
        // posted to addAgainPageNew.
        map.put("memberId", "" + memberId);
        map.put("orderId", "" + orderId);
        map.put("goodsId", "" + goodsId);
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/member/evaluate/addAgainPageNew", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 受赠评价页面 新（memberId 取当前登录会员）
     */
    public void recipientAddPageNew(int memberId, String orderId, int goodsId, final HttpCallBack callBack) {
        // The map is declared without type arguments, so the member id goes in whatever its type
        // is.
        HashMap map = new HashMap<>();
        map.put("token", application.getToken());
        // The memberId sent comes from application.getMemberID(), not from the argument.
        map.put("memberId", application.getMemberID());
        map.put("orderId", "" + orderId);
        map.put("goodsId", "" + goodsId);
        // orderId and goodsId are converted as in evaluateAddPageNew before the POST to the
        // recipient addPageNew endpoint.
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/member/evaluate/recipient/addPageNew", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }
    /**
     * 受赠再次评价页面 新（memberId 取当前登录会员）
     */
    public void recipientAddAgainPageNew(int memberId, String orderId, int goodsId, final HttpCallBack callBack) {
        HashMap map = new HashMap<>();
        map.put("token", application.getToken());
        // As in recipientAddPageNew, memberId is taken from the application instead of the
        // argument.
        map.put("memberId", application.getMemberID());
        map.put("orderId", "" + orderId);
        map.put("goodsId", "" + goodsId);
        // POSTs to the recipient addAgainPageNew endpoint and forwards the raw response.
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/member/evaluate/recipient/addAgainPageNew", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }


    /**
     * Pages with page, sent by GET, not by POST like the member evaluation lists above.
     */
    public void queryGoodsEvaluateNew(int page, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("page", "" + page);
        OkHttpUtil.getAsyn(application, "https://api.mall.example/api/goods/evaluate/queryGoodsEvaluateNew", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 添加评价 浏览数
     */
    public void recipientAddAgainPageNew(String evaluateId, final HttpCallBack callBack) {
        // This overload is told apart from the four-argument recipientAddAgainPageNew by its
        // parameter list. It reports a browse of one evaluation to addEvaluateBrowseNumber, not a
        // recipient evaluation page.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // evaluateId is already a String, so the concatenation only changes null into "null".
        map.put("evaluateId", "" + evaluateId);
        OkHttpUtil.getAsyn(application, "https://api.mall.example/api/goods/evaluate/addEvaluateBrowseNumber", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 添加评价 点赞数
     */
    public void addEvaluateZanNumber(String evaluateId, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // Increments the like count by GET. Calling it twice sends two requests, because this
        // class keeps no record of earlier likes.
        map.put("evaluateId", "" + evaluateId);
        OkHttpUtil.getAsyn(application, "https://api.mall.example/api/goods/evaluate/addEvaluateZanNumber", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 取消添加评价 点赞数
     */
    public void cancleEvaluateZanNumber(String evaluateId, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // Mirror of addEvaluateZanNumber against the cancel endpoint. The caller must track which
        // of the two applies.
        map.put("evaluateId", "" + evaluateId);
        OkHttpUtil.getAsyn(application, "https://api.mall.example/api/goods/evaluate/cancleEvaluateZanNumber", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 获取收款银行
     *
     * @param callBack
     */
    public void getBank(final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // POST with the token only, returning the receiving-bank list as a raw string.
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/member/select/receive/bank", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 获取小米接口
     *
     * @param callBack
     */
    public void getMiGoodsStock(String buyData, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("buyData", buyData);
        // clientType is fixed to "android" for every call. buyData is passed through as the caller
        // built it.
        map.put("clientType", "android");
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/member/mi/getMiGoodsStock", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }


    /**
     * Reports both outcomes through OnResponseListener, and the listener is null-checked on every
     * path.
     */
    public void getDistributorByInvitationCode(String invitationCode, final OnResponseListener callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("invitationCode", invitationCode);
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/member/distributor/findDistributorByInvitationCode", new BeanCallback<String>
                ()
                         {
                             @Override
                             public void response(String bean) {
                                 // Success hands over the raw string unchanged.
                                 if (callBack != null) {
                                     callBack.onSuccess(bean);
                                 }
                             }

                             @Override
                             public void fail(String error) {
                                 // Default failure handling runs first, then the message is
                                 // forwarded if a listener exists.
                                 super.fail(error);
                                 if (callBack != null) {
                                     callBack.onError(error);
                                 }
                             }

                             @Override
                             public void onError(Call call, Exception e, int id) {
                                 super.onError(call, e, id);
                                 if (callBack != null) {
                                     // This path passes e.getLocalizedMessage(), unlike
                                     // getMemberInvitationInfo, which uses getMessage.
                                     callBack.onError(e.getLocalizedMessage());
                                 }
                             }
                         }
                , map);
    }

    /**
     * Same callback structure as getDistributorByInvitationCode, but it POSTs to bindDistributor.
     * A typical flow looks the code up with that method first and then binds it here.
     */
    public void bindDistributor(String invitationCode, OnResponseListener callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("invitationCode", invitationCode);
        OkHttpUtil.postAsyn(application
                , "https://api.mall.example/api/member/distributor/bindDistributor",
                new
                        BeanCallback<String>() {
                            @Override
                            public void response(String bean) {
                                // Success is forwarded only when a listener was given.
                                if (callBack != null) {
                                    callBack.onSuccess(bean);
                                }
                            }

                            @Override
                            public void fail(
                                    String
                                            error) {
                                // super.fail runs before the listener is told, keeping
                                // BeanCallback's default behaviour.
                                super.fail(error);
                                if (callBack != null) {
                                    callBack.onError(error);
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // The transport error is handled by the default first, then
                                // reduced to its localized message for the listener.
                                super.onError(call, e, id);
                                if (callBack != null) {
                                    callBack.onError(e.getLocalizedMessage());
                                }
                            }
                        }
                , map);
    }
    /**
     * 获取剩余时间
     *
     * @param callBack
     */
    public void getRedPacketRainTime(final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // GET with the token only, to the windows/open endpoint.
        OkHttpUtil.getAsyn(application, "https://api.mall.example/api/redPacketRain/windows/open", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 保存微信号
     * @param callBack
     * @param weixin
     */
    public void getSaveWX(String weixin, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // The weixin string is POSTed unchanged with the token.
        map.put("weixin", weixin);
        OkHttpUtil.postAsyn(application,"https://api.mall.example/partner/partner/weixin/update", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }


    /**
     * 合伙人 搜索粉丝（memberGrade 为 "4" 时不传）
     *
     * @param callBack
     */
    public void getSearchFans(String pageNo, String keyword, String memberGrade, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("pageNo", pageNo);
        map.put("keyword", keyword);
        // "4".equals(memberGrade) is null-safe. A grade of "4" leaves the key out entirely, while
        // null or any other value, such as "2", is put into the map.
        if (!"4".equals(memberGrade))
            map.put("memberGrade", memberGrade);
        // keyword and pageNo are always sent. Only memberGrade is conditional.
        OkHttpUtil.getAsyn(application,"https://api.mall.example/partner/partner/search", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }


    /**
     * 合伙人 团队 列表
     *
     * @param callBack
     */
    public void getPartnerSearchFans(String pageNo, String memberGrade, String gradeType, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("pageNo", pageNo);
        // Unlike getSearchFans, memberGrade is sent unconditionally here, including "4", next to
        // gradeType.
        map.put("memberGrade", memberGrade);
        map.put("gradeType", gradeType);
        OkHttpUtil.getAsyn(application, "https://api.mall.example/partner/partner/search/fans", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 提交兑换码
     *
     * @param pwdCode
     * @param callBack
     */
    public void getExchangeCoupon(String pwdCode, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // pwdCode is POSTed unchanged with the token.
        map.put("pwdCode", pwdCode);
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/member/voucher/receive/pwdCode", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }




    /**
     * 代金卷 排版
     *
     * @param callBack
     * <p>
     * 无传参
     */
    public void getVoucherTitle(final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // GET with the token only.
        OkHttpUtil.getAsyn(application, "https://api.mall.example/api/voucher/index", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }


    /**
     * 代金卷 券中心
     *
     * @param callBack
     */
    public void getVoucherCenter(int specialId, final OnResponseListener callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // specialId is converted by concatenation, so 9 is sent as "9". Both outcomes reach the
        // listener.
        map.put("specialId", specialId + "");
        OkHttpUtil.getAsyn(application, "https://api.mall.example/api/voucher/center", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }

            @Override
            public void fail(String error) {
                // The listener is null-checked on both error paths, as in
                // getDistributorByInvitationCode.
                super.fail(error);
                if (callBack != null)
                    callBack.onError(error);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // The localized exception message is passed on after the default handling.
                if (callBack != null)
                    callBack.onError(e.getLocalizedMessage());
            }
        }, map);
    }

    /**
     * 我的卷包
     *
     * @param callBack
     * <p>
     * state	int	状态 【0：可使用】
     * 【1：已使用】
     * 【2：已失效】
     * page	int	第几页
     */
    public void getMyVoucherList(int state, int page, final OnResponseListener callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // state and page are both converted by concatenation. For example, state 1 and page 2 are
        // sent as "1" and "2".
        map.put("state", state + "");
        map.put("page", page + "");
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/member/voucher/list", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }

            @Override
            public void fail(String error) {
                // super.fail runs first, then the listener receives the message.
                super.fail(error);
                if (callBack != null)
                    callBack.onError(error);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // A transport error reaches the listener as its localized message.
                if (callBack != null)
                    callBack.onError(e.getLocalizedMessage());
            }
        }, map);
    }

    /**
     * 代金卷 领取
     *
     * @param callBack
     * @param voucherId
     */
    public void getVoucherReceive(String voucherId, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // voucherId is already a String, so appending "" only turns null into "null".
        map.put("voucherId", voucherId + "");
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/member/voucher/receive", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }


    /**
     * 代金卷 删除
     *
     * @param callBack
     * @param voucherId
     */
    public void getVoucherDelete(String voucherId, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // Same conversion as getVoucherReceive, POSTed to the delete endpoint.
        map.put("voucherId", voucherId + "");
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/member/voucher/delete", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 代金卷商品
     *
     * @param callBack
     * @param voucherId
     */
    public void getVoucherGoodsList(int voucherId, String keyword, int sort, String desc, int pageNo, final OnResponseListener callBack) {
        // Mixes ints, converted by concatenation, with strings passed through. For example,
        // voucherId 5, sort 1 and pageNo 2 become "5", "1" and "2", while keyword and desc go in
        // as given, null included.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("voucherId", voucherId + "");
        map.put("keyword", keyword);
        map.put("sort", sort + "");
        map.put("desc", desc);
        map.put("pageNo", pageNo + "");
        // Sent by GET, with the full error reporting used by the other OnResponseListener methods.
        OkHttpUtil.getAsyn(application,"https://api.mall.example/api/member/voucher/goods/list", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }

            @Override
            public void fail(String error) {
                super.fail(error);
                // The default handling runs, then the message goes to the listener.
                if (callBack != null)
                    callBack.onError(error);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // The transport error reaches the listener as its localized message.
                if (callBack != null)
                    callBack.onError(e.getLocalizedMessage());
            }
        }, map);
    }

    /**
     * 品牌收藏
     *
     * @param brandId
     * @param operationState
     * @param callBack
     */
    public void collectBrand(int operationState, int brandId, final HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        // operationState comes first in the signature, before brandId, so callers must pass them
        // in that order. Both are converted with String.valueOf.
        map.put("operationState", String.valueOf(operationState));
        map.put("brandId", String.valueOf(brandId));
        OkHttpUtil.postAsyn(application,"https://api.mall.example/api/operationMemberBrand", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }


    /**
     * 领取新人大礼
     *
     * @param callBack
     */
    public void getPackage(OnResponseListener callBack) {
        // Instead of a map, the token is sent as one OkHttpUtil.Param.
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/member/giveNewMemberPackage", new BeanCallback<String>() {
                    @Override
                    public void response(String bean) {
                        if (callBack != null) {
                            callBack.onSuccess(bean);
                        }
                    }

                    // This override does not call super.fail, so BeanCallback's default failure
                    // handling is skipped and the listener alone receives the message.
                    @Override
                    public void fail(String error) {
                        if (callBack != null) {
                            callBack.onError(error);
                        }
                    }

                    // onError also skips super, turning transport errors into a call to this
                    // class's own fail.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call is silent. Any other error, or a null call, is reported
                        // through fail with a fixed network-failure message, which then reaches
                        // callBack.onError.
                        if (call == null || !call.isCanceled()) fail("网络连接失败，请稍后重试");
                    }
                }, new OkHttpUtil.Param("token", application.getToken())
        );
    }

    /**
     * 我的图腾
     *
     * @param callBack
     */
    public void getMentorInfo(HttpCallBack callBack) {
        // GET with the token passed as a single Param, forwarding success only.
        OkHttpUtil.getAsyn(application, "https://api.mall.example/partner/partner/interests/info", new
                        BeanCallback<String>() {
                            @Override
                            public void response(String bean) {
                                if (callBack != null)
                                    callBack.onSuccess(bean);
                            }
                        }, new OkHttpUtil.Param("token", application.getToken())
        );
    }


    /**
     * 我的图腾 图腾升级进度
     *
     * @param callBack
     */
    public void getMentorProgress(HttpCallBack callBack) {
        // Same shape as getMentorInfo, against the upgrade-progress endpoint.
        OkHttpUtil.getAsyn(application, "https://api.mall.example/partner/partner/bronze/upgrade/progress", new
                        BeanCallback<String>() {
                            @Override
                            public void response(String bean) {
                                if (callBack != null)
                                    callBack.onSuccess(bean);
                            }
                        }, new OkHttpUtil.Param("token", application.getToken())
        );
    }



    /**
     * 添加评论、回复
     *
     * @param specialtyId 专长id
     * @param commentId   被评论回复（0为评论）
     * @param content     回复内容
     * @param isAnonymous 是否匿名
     * @param callBack
     */
    public void addComment(int specialtyId, int commentId, int isAnonymous, String content, HttpCallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("specialtyId", String.valueOf(specialtyId));
        // commentId 0 creates a top-level comment, and any other id makes a reply. The signature
        // takes isAnonymous before content, unlike the order of the documentation tags.
        map.put("commentId", String.valueOf(commentId));
        map.put("content", content);
        // isAnonymous is an int flag turned into text with String.valueOf, for example 1 becomes
        // "1".
        map.put("isAnonymous", String.valueOf(isAnonymous));
        OkHttpUtil.postAsyn(application, "https://api.mall.example/api/comment/add", new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }



    /**
     * 删除评论
     * @param commentId
     * @param callBack
     */
    public void deleteComment(int commentId, HttpCallBack callBack) {
        String url = String.format("%s%s%s", "https://api.mall.example/api", "/comment/delete/", commentId);
        OkHttpUtil.postAsyn(application, url, new BeanCallback<String>() {
                    @Override
                    public void response(String bean) {
                        if (callBack != null)
                            callBack.onSuccess(bean);
                    }
                }, new OkHttpUtil.Param("token", application.getToken())
        );
    }

    /**
     * 点赞、取消赞
     *
     * @param specialtyId 专长id
     * @param commentId   评论id
     * @param isZan       是否点赞 true点赞, false:取消赞
     * @param callBack    回调
     */
    public void zanComment(boolean isZan, int specialtyId, int commentId, HttpCallBack callBack) {
        // The flag chooses the path: true gives ".../api/comment/zan" and false gives
        // ".../api/comment/cancel/zan". The parameters are identical either way.
        String url = "https://api.mall.example/api" + (isZan ? "/comment/zan" : "/comment/cancel/zan");
        HashMap<String, String> map = new HashMap<>();
        map.put("token", application.getToken());
        map.put("specialtyId", String.valueOf(specialtyId));
        map.put("commentId", String.valueOf(commentId));
        // Posts specialtyId, commentId and the token to the chosen endpoint, forwarding success
        // only.
        OkHttpUtil.postAsyn(application, url, new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, map);
    }

    /**
     * 删除专长
     * @param specialtyId
     * @param callBack
     */
    public void deleteSpecialty(int specialtyId, HttpCallBack callBack) {
        // The id is appended to the path, so specialtyId 5 gives ".../api/specialty/delete/5".
        // Only the token is sent as a parameter.
        String url = "https://api.mall.example/api/specialty/delete/" + specialtyId;
        OkHttpUtil.postAsyn(application, url, new BeanCallback<String>() {
            @Override
            public void response(String bean) {
                if (callBack != null)
                    callBack.onSuccess(bean);
            }
        }, new OkHttpUtil.Param("token", application.getToken()));
    }

    /**
     * 收藏或取消收藏店铺
     */
    public void followStore(boolean isFollow, int storeId, BeanCallback<String> callback) {
        // The flag picks the favorite add endpoint when true and the delete endpoint when false.
        // storeId and the token are sent the same way in both cases.
        String url = isFollow ? "https://api.mall.example/api/member/store/favorite/add" :
                "https://api.mall.example/api/member/store/favorite/delete";
        HashMap<String, String> map = new HashMap<>();
        map.put("storeId", String.valueOf(storeId));
        map.put("token", application.getToken());
        // The caller's own BeanCallback is handed to OkHttpUtil unwrapped, so the caller handles
        // success, fail and onError directly.
        OkHttpUtil.postAsyn(application, url, callback, map);

    }


    /**
     * Listener used by the requests that report errors as well as success. Errors arrive as plain
     * message strings.
     */
    public interface OnResponseListener {
        /**
         * Receives the raw response string, which the caller parses.
         */
        void onSuccess(String bean);

        /**
         * Receives either a failure message from fail or an exception message. The exception
         * message can be null when the exception has none.
         */
        void onError(String error);
    }

    /**
     * Success-only listener. A caller that passes it learns nothing from this listener when a
     * request fails.
     */
    public interface HttpCallBack {
        void onSuccess(String bean);
    }

    /**
     * Typed success listener. getRedPacketIndex uses it with RedPacketRain, so the caller gets an
     * object instead of a string.
     */
    public interface HttpBeanCallback<T> {
        void onSuccess(T bean);
    }
}
