/*
 * Sends the app's HTTP calls through OkGo and returns at once, without waiting for a reply. Each
 * request method takes a Context, some request data and an OkGo Callback. It builds a GET, POST or
 * DELETE, mostly aimed at an address constant from ConstantUtils, starts it with execute and
 * returns the same callback it was given. Data reaches the server in one of three forms: a JSON
 * string from the caller posted as the body by upJson, a map turned into JSON here, or HttpParams
 * fields. Calls that attach getHeaders add a Bearer Authorization header built from the token
 * PreferenceUtils holds, and the rest go out without one. The class keeps no fields, and every
 * request is tagged with the calling Context so OkGo can cancel them by that tag.
 */
package com.selvevan.clientForLease.api;

import android.content.Context;
import android.util.Base64;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ApiTools {

    //获取请求头
    public static HttpParams getHeader() {
        // This returns an empty HttpParams with no header entries. getCode and
        // getImgVerificationCode take it and add their single query field, and a new instance on
        // each call keeps one request's field out of the next.
        HttpParams header = new HttpParams();
        return header;
    }

    //获取请求头
    public static Map<String, Object> getMapHeader() {
        // These are the same device and app values, both "1", that getCaptcha and checkCaptcha
        // write into their JSON bodies directly. A new HashMap is built on each call, so a caller
        // may add keys without changing what later callers get.
        Map<String, Object> header = new HashMap<>();
        header.put("device", "1");
        header.put("app", "1");
        return header;
    }

    /**
     * Builds the header set for the signed-in calls. If PreferenceUtils holds a token that
     * StringTools.isEmpty does not reject, it becomes Authorization "Bearer " plus the token, so a
     * token abc123 gives "Bearer abc123". With no stored token the returned HttpHeaders is empty,
     * and the request still goes out, only without authorization.
     */
    public static HttpHeaders getHeaders(Context context) {
        HttpHeaders httpHeaders = new HttpHeaders();
        // The token is read from preferences on every call and never cached here, so a token saved
        // after login, or one that is cleared, affects the very next request.
        if (!StringTools.isEmpty(PreferenceUtils.getTokenId(context))) {
            httpHeaders.put("Authorization", "Bearer " + PreferenceUtils.getTokenId(context));
        }
        return httpHeaders;
    }

    /**
     * Posts a JSON body holding captchaType and the fixed device and app values, with no
     * Authorization header. The returned object is just the callback that was passed in, and the
     * server's reply arrives there asynchronously, never through the return value.
     */
    public static Callback getCaptcha(Context context, String captchaType, Callback callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("captchaType", captchaType);
        data.put("device", "1");
        data.put("app", "1");
        // JSONObject(Map) turns the three entries into one object such as
        // {"captchaType":..,"device":"1","app":"1"}. The key order is not fixed, because the
        // source is a HashMap.
        JSONObject jsonObject = new JSONObject(data);
        OkGo.post(ConstantUtils.CAPTCHA_IMAGE)
                .tag(context)
                .upJson(jsonObject.toString()).execute(callback);
        return callback;
    }

    /**
     * Sends the caller's captcha token and pointJson together with captchaType and the fixed
     * device and app pair. pointJson goes in as a Java String, so JSONObject writes it as a quoted
     * string value, not as a nested object.
     */
    public static Callback checkCaptcha(Context context, String captchaType, String mToken, String pointJson, Callback callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("device", "1");
        data.put("app", "1");
        data.put("captchaType", captchaType);
        data.put("token", mToken);
        data.put("pointJson", pointJson);
        JSONObject jsonObject = new JSONObject(data);
        OkGo.post(ConstantUtils.CAPTCHA_CHECK)
                .tag(context)
                .upJson(jsonObject.toString()).execute(callback);
        return callback;
    }


    /**
     * The mobile number goes out as the query field mobile. The HttpParams from getHeader starts
     * empty, so mobile is the only field. No auth header is attached.
     */
    public static Callback getCode(Context context, String mobile, Callback callback) {
        HttpParams header = getHeader();
        header.put("mobile", mobile);
        OkGo.<Object>get(ConstantUtils.GET_MESSAGE_CODE)
                .tag(context)
                .params(header)
                .execute(callback);
        return callback;
    }


    //短信登录
    public static Callback smsLogin(Context context, String mobile, String code, Callback callback) {
        // Builds the SMS login body: applicationCode CUSTOMER_APP, the mobile number under login
        // and the code under verification. Unlike pwdLogin, the values are sent as given, with no
        // RsaUtils step and no Authorization header.
        Map<String, Object> data = new HashMap<>();
        data.put("applicationCode", "CUSTOMER_APP");
        data.put("login", mobile);
        data.put("verification", code);
        String strJsonParams = new JSONObject(data).toString();
        OkGo.post(ConstantUtils.SMS_LOGIN)
                .tag(context)
                .upJson(strJsonParams).execute(callback);
        return callback;
    }

    /**
     * Password login. Before the mobile number and the password go into username and password,
     * each is replaced by the output of RsaUtils.publicKeyEncrypt. applicationCode is the same
     * CUSTOMER_APP that smsLogin sends and that myUserInfo sends as apKey.
     */
    public static Callback pwdLogin(Context context, String mobile, String pwd, Callback callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("applicationCode", "CUSTOMER_APP");
        data.put("username", RsaUtils.publicKeyEncrypt(mobile));
        data.put("password", RsaUtils.publicKeyEncrypt(pwd));
        String strJsonParams = new JSONObject(data).toString();
        OkGo.post(ConstantUtils.PWD_LOGIN)
                .tag(context)
                .upJson(strJsonParams).execute(callback);
        return callback;
    }


    //获取图像验证码
    public static Callback getImgVerificationCode(Context context, String type, Callback callback) {
        // type goes out as the query field code, added to the otherwise empty HttpParams from
        // getHeader. No auth header is attached.
        HttpParams header = getHeader();
        header.put("code", type);
        OkGo.<Object>get(ConstantUtils.VERIFICATION_CODE)
                .tag(context)
                .params(header)
                .execute(callback);
        return callback;
    }

    //获取首页轮播图
    public static Callback getBanner(Context context, Integer type, Integer adType, String branche, Callback callback) {
        // The field names in the body differ from the parameter names: type is sent as current,
        // adType as size and branche as key, and isOpen is fixed to "1". For example, 1, 10 and
        // "x" give {"current":1,"size":10,"key":"x","isOpen":"1"}, with the Integers kept as JSON
        // numbers.
        Map<String, Object> data = new HashMap<>();
        data.put("current", type);
        data.put("size", adType);
        data.put("key", branche);
        data.put("isOpen", "1");
        String strJsonParams = new JSONObject(data).toString();
        OkGo.post(ConstantUtils.INDEX_BANNER)
                .tag(context)
                .upJson(strJsonParams).execute(callback);
        return callback;
    }

    /**
     * branche is posted as the whole JSON body, not wrapped in a field, so the caller supplies the
     * complete JSON text. No auth header is attached.
     */
    public static Callback getBrand(Context context, String branche, Callback callback) {
        OkGo.post(ConstantUtils.GET_BRAND)
                .tag(context)
                .upJson(branche).execute(callback);
        return callback;
    }

    /**
     * mMap is already serialised JSON text and is posted exactly as given, without the
     * Authorization header.
     */
    public static Callback complexSearch(Context context, String mMap, Callback callback) {
        OkGo.post(ConstantUtils.HOUSE_SEARCH)
                .tag(context)
                .upJson(mMap).execute(callback);
        return callback;
    }

    /**
     * Same pattern as complexSearch: the caller's JSON string goes to FIND_HOUSE_RECOMMEND as the
     * body, with no auth header.
     */
    public static Callback findRecommendHouse(Context context, String mMap, Callback callback) {
        OkGo.post(ConstantUtils.FIND_HOUSE_RECOMMEND)
                .tag(context)
                .upJson(mMap).execute(callback);
        return callback;
    }


    /**
     * Paging goes in the query string: currentPage as current and pageSize as size. For example, 2
     * and 20 produce current=2 and size=20 on FIND_NEW_HOUSE_PAGE.
     */
    public static Callback findNewHousePage(Context context, Integer currentPage, Integer pageSize, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("current", currentPage);
        params.put("size", pageSize);
        OkGo.get(ConstantUtils.FIND_NEW_HOUSE_PAGE)
                .tag(context)
                .params(params)
                .execute(callback);
        return callback;
    }

    /**
     * The HttpParams attached here is empty, so the GET carries no query fields. With no headers
     * call, it also has no Authorization header.
     */
    public static Callback getCollectAppoint(Context context, Callback callback) {
        HttpParams params = new HttpParams();
        OkGo.get(ConstantUtils.GET_COLLECT_APPOINT)
                .tag(context)
                .params(params)
                .execute(callback);
        return callback;
    }

    /**
     * Like getCollectAppoint: an empty parameter set and no auth header, so the request depends
     * only on the FIND_AREA address.
     */
    public static Callback findArea(Context context, Callback callback) {
        HttpParams params = new HttpParams();
        OkGo.get(ConstantUtils.FIND_AREA)
                .tag(context)
                .params(params)
                .execute(callback);
        return callback;
    }

    /**
     * rankingCode is the only query field, and the request goes out without the auth header.
     */
    public static Callback findCollectedList(Context context, String rankingCode, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("rankingCode", rankingCode);
        OkGo.get(ConstantUtils.FIND_COLLECTED_LIST)
                .tag(context)
                .params(params)
                .execute(callback);
        return callback;
    }


    /**
     * This is the first call in the file that attaches getHeaders. jsonStr becomes the body
     * unchanged, and a token is sent only if one is stored.
     */
    public static Callback applyCollectAppointment(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.APPLY_COLLECT_APPOINTMENT)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }

    /**
     * Identical in shape to applyCollectAppointment: the same authenticated JSON POST, aimed at
     * APP_HISTORY_COLLECT_APPOINTMENT instead.
     */
    public static Callback applyHistoryCollectAppointment(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.APP_HISTORY_COLLECT_APPOINTMENT)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }

    /**
     * The request itself names no user. Only the Authorization header from getHeaders and apKey
     * CUSTOMER_APP, as a query field, go with it.
     */
    public static Callback myUserInfo(Context context, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("apKey", "CUSTOMER_APP");
        OkGo.get(ConstantUtils.MY_USER_INFO)
                .tag(context)
                .headers(getHeaders(context))
                .params(params)
                .execute(callback);
        return callback;
    }


    /**
     * The lookup calls from here through getIdType each send a bare GET with no query fields and
     * no headers. Each one differs only in its ConstantUtils address.
     */
    public static Callback findDataDicAll(Context context, Callback callback) {
        OkGo.get(ConstantUtils.FIND_DATA_DIC_ALL)
                .tag(context)
                .execute(callback);
        return callback;
    }

    public static Callback getDirection(Context context, Callback callback) {
        OkGo.get(ConstantUtils.GET_DIRECTION)
                .tag(context)
                .execute(callback);
        return callback;
    }

    public static Callback getDecorationEffect(Context context, Callback callback) {
        OkGo.get(ConstantUtils.GET_DECORATION_EFFECT)
                .tag(context)
                .execute(callback);
        return callback;
    }

    public static Callback getHouseType(Context context, Callback callback) {
        OkGo.get(ConstantUtils.GET_HOUSE_TYPE)
                .tag(context)
                .execute(callback);
        return callback;
    }

    public static Callback getHouseClassification(Context context, Callback callback) {
        OkGo.get(ConstantUtils.GET_HOUSE_CLASSIFICATION)
                .tag(context)
                .execute(callback);
        return callback;
    }

    public static Callback getFaultAreaEnum(Context context, Callback callback) {
        OkGo.get(ConstantUtils.GET_MAINTAIN_FAULT_AREA_ENUM)
                .tag(context)
                .execute(callback);
        return callback;
    }

    public static Callback getPrivateRangeEnum(Context context, Callback callback) {
        OkGo.get(ConstantUtils.GET_PRIVATE_RANGE_EUM)
                .tag(context)
                .execute(callback);
        return callback;
    }

    public static Callback getPublicRangeEnum(Context context, Callback callback) {
        OkGo.get(ConstantUtils.GET_PUBLIC_RANGE_EUM)
                .tag(context)
                .execute(callback);
        return callback;
    }

    public static Callback getIdType(Context context, Callback callback) {
        OkGo.get(ConstantUtils.GET_ID_TYPE_ENUM)
                .tag(context)
                .execute(callback);
        return callback;
    }


    /**
     * mMap is the caller's ready JSON string, posted as the body without authorization.
     */
    public static Callback getPartyBuild(Context context, String mMap, Callback callback) {
        OkGo.post(ConstantUtils.GET_PARTY_BUILD)
                .tag(context)
                .upJson(mMap)
                .execute(callback);
        return callback;
    }

    /**
     * hId goes out as the query field id, with no auth header.
     */
    public static Callback getPartyDetails(Context context, String hId, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("id", hId);
        OkGo.get(ConstantUtils.GET_PARTY_BUILD_DETAILS)
                .tag(context)
                .params(params)
                .execute(callback);
        return callback;
    }

    /**
     * A POST with no body, params or headers. Only the tag and the callback are set.
     */
    public static Callback getStoreList(Context context, Callback callback) {
        OkGo.post(ConstantUtils.GET_STORE_LIST)
                .tag(context)
                .execute(callback);
        return callback;
    }

    /**
     * storeId is sent under the key id, not storeId, to GET_EMPLOYEE_List.
     */
    public static Callback getStoreHouseKeeper(Context context, String storeId, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("id", storeId);
        OkGo.get(ConstantUtils.GET_EMPLOYEE_List)
                .tag(context)
                .params(params)
                .execute(callback);
        return callback;
    }

    /**
     * As in getStoreHouseKeeper, storeId travels under the key id, here to FIND_CUSTOMER_AND_BANK.
     */
    public static Callback findCustomerAndBank(Context context, String storeId, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("id", storeId);
        OkGo.get(ConstantUtils.FIND_CUSTOMER_AND_BANK)
                .tag(context)
                .params(params)
                .execute(callback);
        return callback;
    }

    /**
     * The caller passes customerId explicitly. getBillHouse and similar calls read the stored user
     * ID themselves instead. This one also attaches the auth header.
     */
    public static Callback findHouseInfoByCustomerId(Context context, String customerId, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("customerId", customerId);
        OkGo.get(ConstantUtils.FIND_HOUSE_INFO_BY_CUSTOMER_ID)
                .tag(context)
                .headers(getHeaders(context))
                .params(params)
                .execute(callback);
        return callback;
    }


    /**
     * houseId goes out as the query field id, without authorization.
     */
    public static Callback findHouseById(Context context, String houseId, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("id", houseId);
        OkGo.get(ConstantUtils.FIND_HOUSE_BY_ID)
                .tag(context)
                .params(params)
                .execute(callback);
        return callback;
    }

    /**
     * workNumber is the single query field, and no Authorization header is attached.
     */
    public static Callback getEmployeeByWorkNumber(Context context, String workNumber, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("workNumber", workNumber);
        OkGo.get(ConstantUtils.GET_EMPLOYEE_BY_WORK_NUMBER)
                .tag(context)
                .params(params)
                .execute(callback);
        return callback;
    }

    /**
     * A POST whose id comes from HttpParams rather than upJson, so OkGo sends it as form data, not
     * as a JSON body.
     */
    public static Callback getFindHouseSearchModelByIds(Context context, String hId, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("id", hId);
        OkGo.post(ConstantUtils.FIND_HOUSE_SEARCH_MODEL_BY_IDS)
                .tag(context)
                .params(params)
                .execute(callback);
        return callback;
    }

    /**
     * The parameter is named rankingCode, but it is sent under the key id.
     */
    public static Callback getCommunityAndMeida(Context context, String rankingCode, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("id", rankingCode);
        OkGo.get(ConstantUtils.GET_COMMUNITY_AND_MEIDA)
                .tag(context)
                .params(params)
                .execute(callback);
        return callback;
    }

    /**
     * mId is sent as houseId, and no auth header is attached.
     */
    public static Callback getAppFindDeviceIconUrl(Context context, String mId, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("houseId", mId);
        OkGo.get(ConstantUtils.GET_APP_FIND_DEVICE_ICON_URL)
                .tag(context)
                .params(params)
                .execute(callback);
        return callback;
    }

    /**
     * A form POST with the field id and the Authorization header. getFindHouseSearchModelByIds
     * posts the same kind of form but without headers.
     */
    public static Callback getHouseDetails(Context context, String hId, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("id", hId);
        OkGo.post(ConstantUtils.GET_HOUSE_VO_BY_ID)
                .tag(context)
                .headers(getHeaders(context))
                .params(params)
                .execute(callback);
        return callback;
    }

    /**
     * request selects the address: "save" gives SAVE_COLLECTED and "delete" gives
     * DELETE_COLLECTED, matched exactly and case-sensitively. Calling equals on the literal means
     * a null request does not throw. Both go as an authenticated POST with map as the JSON body.
     */
    public static Callback saveOrDelete(Context context, String map, String request, Callback callback) {
        String url = "";
        if ("save".equals(request)) {//添加
            url = ConstantUtils.SAVE_COLLECTED;
        }
        if ("delete".equals(request)) {//删除
            url = ConstantUtils.DELETE_COLLECTED;
        }
        OkGo.post(url)
                .headers(getHeaders(context))
                .tag(context)
                .upJson(map)
                .execute(callback);
        return callback;
    }


    /**
     * map is JSON text despite its name. It is posted to APPLY_APPOINTMENT with the auth header.
     */
    public static Callback applyAppointment(Context context, String map, Callback callback) {
        OkGo.post(ConstantUtils.APPLY_APPOINTMENT)
                .headers(getHeaders(context))
                .tag(context)
                .upJson(map)
                .execute(callback);
        return callback;
    }


    /**
     * Authenticated JSON POST. The caller's jsonStr carries whatever paging or filter fields the
     * list needs.
     */
    public static Callback myHistoryAppointmentPageList(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.MY_HISTORY_APPOINTMENT_PAGE_LIST)
                .headers(getHeaders(context))
                .tag(context)
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }

    /**
     * A DELETE whose appointmentId is joined into the URL as text rather than added through
     * HttpParams. For example, id 42 gives DELETE_APPOINTMENT + "?appointmentId=42", and a null id
     * becomes the text null.
     */
    public static Callback deleteAppoint(Context context, String mAppointmentId, Callback callback) {
        OkGo.delete(ConstantUtils.DELETE_APPOINTMENT + "?appointmentId=" + mAppointmentId)
                .headers(getHeaders(context))
                .tag(context)
                .execute(callback);
        return callback;
    }

    /**
     * communityId is the only query field. Calling params before tag changes nothing, because each
     * OkGo builder setter is independent of the others.
     */
    public static Callback findLayoutByCommunityId(Context context, String id, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("communityId", id);
        OkGo.get(ConstantUtils.FIND_LAYOUT_BY_COMMUNITY_ID)
                .params(params)
                .tag(context)
                .execute(callback);
        return callback;
    }

    /**
     * Attaches getHeaders, so a token is sent if one is stored and nothing is sent otherwise. The
     * reset data comes entirely from jsonStr.
     */
    public static Callback forgetPassword(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.FORGET_PASS_WORD)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .tag(context)
                .execute(callback);
        return callback;
    }

    /**
     * headUrl is posted as the whole JSON body, so it is expected to be JSON text already, not a
     * bare URL wrapped here.
     */
    public static Callback updateOnlyHeadPortrait(Context context, String headUrl, Callback callback) {
        OkGo.post(ConstantUtils.UPDATE_ONLY_HEAD_PORTRAIT)
                .headers(getHeaders(context))
                .upJson(headUrl)
                .tag(context)
                .execute(callback);
        return callback;
    }


    /**
     * Every file in fileList is attached under the same form key, file. filesUpload differs only
     * in its address and in using the key files.
     */
    public static Callback fileUpload(Context context, List<File> fileList, Callback callback) {
        OkGo.post(ConstantUtils.FILE_UPLOAD)
                .headers(getHeaders(context))
                .isMultipart(true)// 强制使用multipart/form-data表单传递文件
                .addFileParams("file", fileList)
                .tag(context)
                .execute(callback);
        return callback;
    }

    /**
     * Same multipart upload as fileUpload, aimed at FILE_UPLOADS and using the key files for each
     * entry in the list.
     */
    public static Callback filesUpload(Context context, List<File> fileList, Callback callback) {
        OkGo.post(ConstantUtils.FILE_UPLOADS)
                .headers(getHeaders(context))
                .isMultipart(true)// 强制使用multipart/form-data表单传递文件
                .addFileParams("files", fileList) //支持同时发送多个参数（通过同一个接口地址）
                .tag(context)
                .execute(callback);
        return callback;
    }

    /**
     * The caller's JSON is posted without the Authorization header.
     */
    public static Callback findConcentratedCommunityPage(Context context, String map, Callback callback) {
        OkGo.post(ConstantUtils.FIND_CONCENTRATED_COMMUNITY_PAGE)
                .tag(context)
                .upJson(map)
                .execute(callback);
        return callback;
    }

    /**
     * Posts jsonStr with the stored token if there is one, so this request may itself carry an
     * existing Bearer header.
     */
    public static Callback getToken(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.GET_TOKEN)
                .headers(getHeaders(context))
                .tag(context)
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }

    /**
     * Authenticated POST of the caller's JSON to HOUSE_LISE_MAP.
     */
    public static Callback getHouseListMap(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.HOUSE_LISE_MAP)
                .headers(getHeaders(context))
                .tag(context)
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }

    /**
     * mId is sent as communityRankingId, and no auth header is attached.
     */
    public static Callback getBlockAndUnitCommunityId(Context context, String mId, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("communityRankingId", mId);
        OkGo.get(ConstantUtils.GET_BLOCK_AND_UNIT_COMMUNITY_ID)
                .tag(context)
                .params(params)
                .execute(callback);
        return callback;
    }

    /**
     * @param enumCodes 码名称code
     */
    public static Callback getEnum(Context mContext, List<String> enumCodes, Callback callback) {
        // Each code is appended to the GET_ENUM address followed by a comma, so ["A","B"] gives
        // GET_ENUM + "A,B,". An empty list leaves the address as GET_ENUM with nothing appended.
        // The codes are joined as raw text, not through HttpParams.
        String code = "";
        for (int i = 0; i < enumCodes.size(); i++) {
            code += enumCodes.get(i) + ",";
        }
        OkGo.get(ConstantUtils.GET_ENUM + code)
                .headers(getHeaders(mContext))
                .tag(mContext)
                .execute(callback);
        return callback;
    }

    //请求小区VO对象集合
    public static Callback getCommunityLayoutVoList(Context context, String comId, Callback callback) {
        // comId goes out as communityId, without authorization.
        HttpParams params = new HttpParams();
        params.put("communityId", comId);
        OkGo.get(ConstantUtils.GET_COMMUNITY_LAYOUT_VO_LISE)
                .tag(context)
                .params(params)
                .execute(callback);
        return callback;
    }

    //根据户型id获取户型已关联的设备id
    public static Callback getDeviceByLayoutId(Context context, String layoutId, Callback callback) {
        // layoutId is the single query field for GET_LAYOUT_DEVICE, and no auth header is
        // attached.
        HttpParams params = new HttpParams();
        params.put("layoutId", layoutId);
        OkGo.get(ConstantUtils.GET_LAYOUT_DEVICE)
                .tag(context)
                .params(params)
                .execute(callback);
        return callback;
    }

    /**
     * A POST with no body or params. Only the Authorization header travels with it.
     */
    public static Callback getMyCollection(Context context, Callback callback) {
        OkGo.post(ConstantUtils.MY_COLLECTION_LIST)
                .tag(context)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * Authenticated JSON POST. The upJson and headers calls come in a different order here than in
     * most siblings, which makes no difference to the request.
     */
    public static Callback getMsgSelectPage(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.MSG_SELECT_PAGE)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * recipientLogin is the mobile number kept by PreferenceUtils, read at call time.
     * update4ReadStatus takes its phone number from the caller instead.
     */
    public static Callback getAppNoReadCount(Context context, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("recipientLogin", PreferenceUtils.getMobile(context));
        OkGo.get(ConstantUtils.NOTICE_NO_READ_COUNT)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * A form POST carrying id and recipientLogin, plus the auth header. Both values come from the
     * caller.
     */
    public static Callback update4ReadStatus(Context context, String messageId, String mPhone, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("id", messageId);
        params.put("recipientLogin", mPhone);
        OkGo.post(ConstantUtils.UPDATE_READ_STATUS)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * Authenticated JSON POST of the caller's query to MY_BILL_ORDER.
     */
    public static Callback getMyBill(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.MY_BILL_ORDER)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * Sends no mobile number or other parameter. Only the Authorization header goes with the GET.
     */
    public static Callback getWalletByMobile(Context context, Callback callback) {
        OkGo.get(ConstantUtils.GET_WALLET_BY_MOBILE)
                .tag(context)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * Authenticated JSON POST. The paging and filter fields are whatever jsonStr holds.
     */
    public static Callback getWalletDetails(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.GET_WALLET_BY_DETAILS)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * name is sent under the query key key, with the auth header.
     */
    public static Callback getBank(Context context, String name, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("key", name);
        OkGo.get(ConstantUtils.FIND_BY_KEY)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * A bare authenticated GET: no params, only the Bearer header.
     */
    public static Callback getBankCard(Context context, Callback callback) {
        OkGo.get(ConstantUtils.FIND_BANK)
                .tag(context)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * The caller's JSON describing the card is posted with the auth header.
     */
    public static Callback addBank(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.ADD_BANK)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * A DELETE whose id is added through HttpParams. deleteAppoint, by contrast, writes its id
     * straight into the URL.
     */
    public static Callback deleteBank(Context context, String id, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGo.delete(ConstantUtils.DELETE_BANK)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    //—————————————————————————————————物联网门锁start—————————————————————————————————//

    public static Callback openDoorLockLog(Context context, String jsonStr, Callback callback) {
        // Authenticated JSON POST of the caller's door-lock log data to OPEN_DOOR_LOCK_LOG.
        OkGo.post(ConstantUtils.OPEN_DOOR_LOCK_LOG)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * The caller's JSON goes to GET_COUPON_List with the auth header.
     */
    public static Callback getCouponList(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.GET_COUPON_List)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * idCard and realName are joined into one comma-separated key=value text in the order idNo,
     * realName, mobile, with nothing after mobile=. That text goes through
     * RsaUtils.publicKeyEncrypt, and the result is sent as the single query field verified.
     */
    public static Callback realNameVerify(Context context, String realName, String idCard, Callback callback) {
        String verified = "idNo=" + idCard + ",realName=" + realName + ",mobile=";
        String key = RsaUtils.publicKeyEncrypt(verified);
        HttpParams params = new HttpParams();
        params.put("verified", key);
        OkGo.get(ConstantUtils.REAL_NAME_VERIFY)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * referId is wrapped by Gson into {"referId":...} and posted with the auth header. The caller
     * passes the bare ID, not JSON.
     */
    public static Callback getContractedHouses(Context context, String referId, Callback callback) {
        Map map = new HashMap<>();
        map.put("referId", referId);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        OkGo.post(ConstantUtils.SELECT_CONTRACT_BY_USER_INFO)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr).execute(callback);
        return callback;
    }

    /**
     * Authenticated POST of the caller's JSON to DEVICE_STATUS.
     */
    public static Callback getDeviceStatus(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.DEVICE_STATUS)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }


    /**
     * customerId comes from PreferenceUtils.getUserID at call time, not from the caller.
     * getZuLinContract, getEntrustContract and getInvalidContract use the same stored value.
     */
    public static Callback getBillHouse(Context context, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("customerId", PreferenceUtils.getUserID(context));
        OkGo.get(ConstantUtils.GET_CONTRACT_FIND_BY_CUSTOMER_ID)
                .tag(context)
                .headers(getHeaders(context))
                .params(params)
                .execute(callback);
        return callback;
    }


    /**
     * Same stored customerId and auth header as getBillHouse, aimed at GET_ZU_LIN_CONTRACT.
     */
    public static Callback getZuLinContract(Context context, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("customerId", PreferenceUtils.getUserID(context));
        OkGo.get(ConstantUtils.GET_ZU_LIN_CONTRACT)
                .tag(context)
                .headers(getHeaders(context))
                .params(params)
                .execute(callback);
        return callback;
    }

    /**
     * url is appended directly to the ALLIN_PAY constant, so any path or query text the caller
     * built travels in the address. The POST itself has no body.
     */
    public static Callback aliPay(Context context, String url, Callback callback) {
        OkGo.post(ConstantUtils.ALLIN_PAY + url)
                .tag(context)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * Same pattern as aliPay: the caller's suffix is joined onto DRAGON_PAY, and the POST is sent
     * with only the auth header.
     */
    public static Callback dragonPay(Context context, String url, Callback callback) {
        OkGo.post(ConstantUtils.DRAGON_PAY + url)
                .tag(context)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * mUserId is sent as userId, with the Authorization header.
     */
    public static Callback getHouseFamily(Context context, String mUserId, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("userId", mUserId);
        OkGo.get(ConstantUtils.GET_MY_FAMILY)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * map is JSON text and is posted as the body with the auth header.
     */
    public static Callback findOrderMsgAlert(Context context, String map, Callback callback) {
        OkGo.post(ConstantUtils.FIND_ORDER_MSG_ALERT)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(map)
                .execute(callback);
        return callback;
    }


    /**
     * Authenticated JSON POST of the caller's maintenance request data.
     */
    public static Callback maintainAdd(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.MAINTAIN_ADD)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }


    /**
     * customerId is the stored user ID, the same value getBillHouse sends.
     */
    public static Callback getEntrustContract(Context context, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("customerId", PreferenceUtils.getUserID(context));
        OkGo.get(ConstantUtils.GET_ENTRUST_CONTRACT_LIST)
                .tag(context)
                .headers(getHeaders(context))
                .params(params)
                .execute(callback);
        return callback;
    }

    /**
     * Same stored customerId and headers as getEntrustContract, aimed at
     * GET_INVALID_CONTRACT_LIST.
     */
    public static Callback getInvalidContract(Context context, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("customerId", PreferenceUtils.getUserID(context));
        OkGo.get(ConstantUtils.GET_INVALID_CONTRACT_LIST)
                .tag(context)
                .headers(getHeaders(context))
                .params(params)
                .execute(callback);
        return callback;
    }

    /**
     * Gson builds the body from two entries: businessType as an empty string and userId as the
     * stored user ID. The caller supplies neither.
     */
    public static Callback getBusinessReadStatus(Context context, Callback callback) {
        Map map = new HashMap<>();
        map.put("businessType", "");
        map.put("userId", PreferenceUtils.getUserID(context));
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        OkGo.post(ConstantUtils.GET_BUSINESS_READ_STATUS)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * Authenticated JSON POST. jsonStr holds the page and filter fields.
     */
    public static Callback getEvaluationList(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.GET_BUSINESS_EVALUATION_SELECT_PAGE)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }


    /**
     * The caller's evaluation JSON is posted with the auth header.
     */
    public static Callback AddBusinessEvaluation(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.ADD_BUSINESS_EVALUATION)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }

    /**
     * contractId is wrapped by Gson into {"contractId":...}, so the caller passes only the ID.
     */
    public static Callback exitRent(Context context, String contractId, Callback callback) {
        Map map = new HashMap<>();
        map.put("contractId", contractId);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        OkGo.post(ConstantUtils.EXIT_RENT)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }

    /**
     * type selects the address: "1" gives GET_MAP_AREA, "2" gives GET_MAP_STREET and "3" gives
     * GET_MAP_COMMUNITY. The same jsonStr is posted to whichever one is chosen, with the auth
     * header.
     */
    public static Callback getMapList(Context context, String type, String jsonStr, Callback callback) {
        String url = "";
        // A switch on a String throws NullPointerException when type is null, before any request
        // is built or sent.
        switch (type) {
            case "1":
                url = ConstantUtils.GET_MAP_AREA;
                break;
            case "2":
                url = ConstantUtils.GET_MAP_STREET;
                break;
            case "3":
                url = ConstantUtils.GET_MAP_COMMUNITY;
                break;
            default:
                url = "";
                break;
        }
        OkGo.post(url)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }


    /**
     * Authenticated JSON POST to SELECT_IOT_DEVICE_LOG_LIST.
     */
    public static Callback getIOTLogList(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.SELECT_IOT_DEVICE_LOG_LIST)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }

    /**
     * Authenticated JSON POST to GET_OPEN_DOOR_LOG. Its body shape comes entirely from the caller.
     */
    public static Callback getOpenDoorLockLog(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.GET_OPEN_DOOR_LOG)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }


    /**
     * The caller's JSON goes to IOT_KEEPER_PWD_APPLY with the auth header.
     */
    public static Callback getIOTPwdApplyList(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.IOT_KEEPER_PWD_APPLY)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }


    /**
     * Unlike the other calls, the token travels in the URL of a body-less POST. It is first
     * Base64-encoded, then URL-encoded, so "ab" becomes YWI= and then YWI%3D in the query. The
     * parameter iotToken is reassigned along the way.
     */
    public static Callback updateIOTPwd(Context context, String iotToken, Callback callback) {

        // getBytes and URLEncoder.encode both declare the checked UnsupportedEncodingException. If
        // it is thrown, no request is sent and the stack trace is printed. The callback is still
        // returned, but nothing here will invoke it.
        try {
            // Base64 with NO_WRAP keeps the token on one line so it can go into the query string.
            // It is then URL-encoded, so '+', '/' and '=' from Base64 reach the server intact.
            iotToken = Base64.encodeToString(iotToken.getBytes("UTF-8"), Base64.NO_WRAP);
            OkGo.post(ConstantUtils.UPDATE_CUSTOMER_PWD + "?iotToken=" + URLEncoder.encode(iotToken, "UTF-8"))
                    .tag(context)
                    .headers(getHeaders(context))
                    .execute(callback);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return callback;
    }


    /**
     * Authenticated JSON POST of the caller's query to GET_ELECTRICITY_LIST.
     */
    public static Callback getElectricityList(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.GET_ELECTRICITY_LIST)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }


    /**
     * The caller's JSON goes to UPDATE_KEEPER_PWD with the auth header. updateIOTPwd, in contrast,
     * puts its data in the URL.
     */
    public static Callback updateKeeperPwd(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.UPDATE_KEEPER_PWD)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }


    /**
     * houseId is the only query field, sent with the Authorization header.
     */
    public static Callback judgeExitRent(Context context, String houseId, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("houseId", houseId);

        OkGo.get(ConstantUtils.ZU_LIN_CONTRACT_JUDGE)
                .tag(context)
                .headers(getHeaders(context))
                .params(params)
                .execute(callback);
        return callback;
    }

    /**
     * str is the JSON body for this request, posted with the auth header.
     */
    public static Callback wtTerminateRequest(Context context, String str, Callback callback) {
        OkGo.post(ConstantUtils.WT_TERMINATE_REQUEST)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(str)
                .execute(callback);
        return callback;
    }

    /**
     * str is sent under the query key bizopId. findByBizopId uses the same key, but at a different
     * address.
     */
    public static Callback getWTByBizopId(Context context, String str, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("bizopId", str);

        OkGo.get(ConstantUtils.WT_TERMINATE_REQUEST_BYBIZOPID)
                .tag(context)
                .headers(getHeaders(context))
                .params(params)
                .execute(callback);
        return callback;
    }


    /**
     * Authenticated JSON POST to WT_TERMINATE_INADVANCEEND_END, with the body taken entirely from
     * str.
     */
    public static Callback wtTerminateRefuse(Context context, String str, Callback callback) {
        OkGo.post(ConstantUtils.WT_TERMINATE_INADVANCEEND_END)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(str)
                .execute(callback);
        return callback;
    }

    /**
     * Same shape as wtTerminateRefuse, aimed at WT_TERMINATE_INADVANCEEND_CONFIRM.
     */
    public static Callback wtTerminateConfirm(Context context, String str, Callback callback) {
        OkGo.post(ConstantUtils.WT_TERMINATE_INADVANCEEND_CONFIRM)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(str)
                .execute(callback);
        return callback;
    }

    /**
     * Authenticated JSON POST. The paging fields are whatever jsonStr carries.
     */
    public static Callback myMaintainList(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.MAINTAIN_SELECT_USER_PAGE)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }


    /**
     * id is the single query field, sent with the Authorization header.
     */
    public static Callback myMaintainReport(Context context, String id, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGo.get(ConstantUtils.MAINTAIN_FIND_BY_ID)
                .tag(context)
                .headers(getHeaders(context))
                .params(params)
                .execute(callback);
        return callback;
    }

    /**
     * The caller's JSON is resent to AGAIN_MAINTAIN with the auth header.
     */
    public static Callback againMaintain(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.AGAIN_MAINTAIN)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }


    /**
     * Authenticated JSON POST to START_CHANGE_CONTENT_PROGRESS.
     */
    public static Callback startChangeContentProcess(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.START_CHANGE_CONTENT_PROGRESS)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }


    /**
     * The caller's JSON goes to EDIT_STATUS with the auth header.
     */
    public static Callback editStatus(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.EDIT_STATUS)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);

        return callback;
    }


    /**
     * Authenticated JSON POST to USER_CONFIRM_AND_APPROVE.
     */
    public static Callback userConfirmAndApprove(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.USER_CONFIRM_AND_APPROVE)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }

    /**
     * id is sent as bizopId, the same key getWTByBizopId uses.
     */
    public static Callback findByBizopId(Context context, String id, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("bizopId", id);
        OkGo.get(ConstantUtils.FIND_BY_BI_ZOP_ID)
                .tag(context)
                .headers(getHeaders(context))
                .params(params)
                .execute(callback);
        return callback;
    }

    /**
     * The caller's JSON goes to EXIT_RENT_USER_CONFIRM with the auth header.
     */
    public static Callback exitRentUserConfirm(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.EXIT_RENT_USER_CONFIRM)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }

    /**
     * Authenticated JSON POST to EXIT_RENT_TERMINATE_END.
     */
    public static Callback exitRentRefuse(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.EXIT_RENT_TERMINATE_END)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }

    /**
     * Authenticated JSON POST to CHANGE_RENT_USER_CONFIRM.
     */
    public static Callback changeRentUserConfirm(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.CHANGE_RENT_USER_CONFIRM)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }

    /**
     * The caller's JSON goes to REFUSE_REVIEW with the auth header.
     */
    public static Callback changeRentRefuseReview(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.REFUSE_REVIEW)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }

    /**
     * conId is sent as contractId, with the Authorization header.
     */
    public static Callback getChangeRentForm(Context context, String conId, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("contractId", conId);
        OkGo.get(ConstantUtils.CHANGE_REQUEST_FORM)
                .tag(context)
                .headers(getHeaders(context))
                .params(params)
                .execute(callback);
        return callback;
    }

    /**
     * Authenticated JSON POST. The coupon and order fields come from jsonStr.
     */
    public static Callback useCoupon(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.USE_COUPON)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }

    /**
     * The caller's JSON goes to CALCULATE_PAYMENT with the auth header.
     */
    public static Callback calculatePayment(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.CALCULATE_PAYMENT)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }

    /**
     * Here the payment data is the JSON body. aliPay and dragonPay instead carry theirs as a
     * suffix on the address.
     */
    public static Callback zrPay(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.ZR_PAY)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }

    /**
     * Authenticated JSON POST to FIND_STORE_VO_PAGE1.
     */
    public static Callback getRentalCenter(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.FIND_STORE_VO_PAGE1)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }

    /**
     * The caller's paging JSON goes to FIND_HOT_RENT_PAGE with the auth header.
     */
    public static Callback getHotRent(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.FIND_HOT_RENT_PAGE)
                .tag(context)
                .headers(getHeaders(context))
                .upJson(jsonStr)
                .execute(callback);
        return callback;
    }

    /**
     * communityName is the single query field, sent with the Authorization header.
     */
    public static Callback getSearchVague(Context context, String communityName, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("communityName", communityName);
        OkGo.get(ConstantUtils.FIND_COMMUNITY_CENTRALIZED)
                .tag(context)
                .headers(getHeaders(context))
                .params(params)
                .execute(callback);
        return callback;
    }


    /**
     * hotStoreName is sent as searchName. searchAssociationDistance sends the same key plus lon
     * and lat.
     */
    public static Callback searchAssociation(Context context, String hotStoreName, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("searchName", hotStoreName);
        OkGo.get(ConstantUtils.SEARCH_ASSOCIATION)
                .tag(context)
                .headers(getHeaders(context))
                .params(params)
                .execute(callback);
        return callback;
    }

    /**
     * orgCode is the single query field, with the auth header.
     */
    public static Callback getVillageRentalCenter(Context context, String orgCode, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("orgCode", orgCode);
        OkGo.get(ConstantUtils.FIND_ONE_ORG_CODE_BY_STORE_VO)
                .tag(context)
                .headers(getHeaders(context))
                .params(params)
                .execute(callback);
        return callback;
    }


    /**
     * rankingCommunityId is passed straight through as a query field of the same name.
     */
    public static Callback getApartmentPriceRange(Context context, String rankingCommunityId, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("rankingCommunityId", rankingCommunityId);
        OkGo.get(ConstantUtils.GET_APARTMENT_PRICE_PAGE)
                .tag(context)
                .headers(getHeaders(context))
                .params(params)
                .execute(callback);
        return callback;
    }

    /**
     * Authenticated JSON POST to COMPLEX_SEARCH_APP. complexSearch, by contrast, sends no header.
     */
    public static Callback complexSearchApp(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.COMPLEX_SEARCH_APP)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * hotStoreName is wrapped by Gson as pathKey, giving a body such as {"pathKey":"abc"}.
     */
    public static Callback getCentralizedByLikeName(Context context, String hotStoreName, Callback callback) {
        Map map = new HashMap<>();
        map.put("pathKey", hotStoreName);
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        OkGo.post(ConstantUtils.GET_CENTRALIZED_BY_LIKE_NAME)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * customerPart is sent under the key contractNo, with the auth header.
     */
    public static Callback getContractSigningUrl(Context context, String customerPart, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("contractNo", customerPart);
        OkGo.get(ConstantUtils.GET_CONTRACT_SIGNING_URL)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * A bare GET that carries only the Authorization header.
     */
    public static Callback getAppUpdate(Context context, Callback callback) {

        OkGo.get(ConstantUtils.DOWNLOAD_APP)
                .tag(context)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;

    }

    /**
     * The stored user ID goes out under the key id. getUserQualificationInfo sends the same value
     * under customerId.
     */
    public static Callback getUserEducationInfo(Context context, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("id", PreferenceUtils.getUserID(context));
        OkGo.get(ConstantUtils.GET_USER_EDUCATION_INFO)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * Authenticated JSON POST of the edited education data.
     */
    public static Callback updateUserEducationInfo(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.UPDATE_EDUCATION_USER_INFO)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * customerId is read from PreferenceUtils when the call is made.
     */
    public static Callback getUserQualificationInfo(Context context, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("customerId", PreferenceUtils.getUserID(context));
        OkGo.get(ConstantUtils.GET_USER_QUALIFICATION_INFO)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * The caller's JSON goes to UPDATE_QUALIFICATION_INFO with the auth header.
     */
    public static Callback updateUserQualificationInfo(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.UPDATE_QUALIFICATION_INFO)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * Authenticated JSON POST. jsonStr holds the paging fields for the list.
     */
    public static Callback getPointsMall(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.GET_POINTS_MALL)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * commodityId is sent under the key id, with the Authorization header.
     */
    public static Callback getPointsMallDesc(Context context, String commodityId, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("id", commodityId);
        OkGo.get(ConstantUtils.POINT_MALL_DESC)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * Authenticated JSON POST to GET_INTEGRAL_RECORD.
     */
    public static Callback getIntegralRecord(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.GET_INTEGRAL_RECORD)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * A bare GET that carries only the auth header.
     */
    public static Callback getIntegralRecordImg(Context context, Callback callback) {
        OkGo.get(ConstantUtils.GET_MEMBER_FIND_IMG)
                .tag(context)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * is is the whole JSON body, posted with the auth header.
     */
    public static Callback userExchangeStepOne(Context context, String is, Callback callback) {
        OkGo.post(ConstantUtils.USER_EXCHANGE_STEP_ONE)
                .tag(context)
                .upJson(is)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * A bare GET with the Authorization header and no parameters.
     */
    public static Callback getFeedBackType(Context context, Callback callback) {
        OkGo.get(ConstantUtils.GET_FEED_BACK_TYPE)
                .tag(context)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * Authenticated JSON POST to GET_INTEGRAL_EXCHANGE_RECORD.
     */
    public static Callback getIntegralExChangeRecord(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.GET_INTEGRAL_EXCHANGE_RECORD)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * A GET carrying commodityExchangeId as a query field, with the auth header.
     */
    public static Callback userCancelExchange(Context context, String commodityExchangeId, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("commodityExchangeId", commodityExchangeId);
        OkGo.get(ConstantUtils.USER_CANCEL_EXCHANGE)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * The caller's feedback JSON is posted with the Authorization header.
     */
    public static Callback submitFeedBack(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.FEED_BACK_SAVE)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * Authenticated JSON POST. jsonStr holds the paging fields.
     */
    public static Callback getFeedBackList(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.FEED_BACK_MY_LISE)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * The caller's JSON goes to GET_WATER_ELECTRICITY_METER with the auth header.
     */
    public static Callback getWaterElectricityMeter(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.GET_WATER_ELECTRICITY_METER)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * iotToken is sent as-is under the key code. updateIOTPwd, in contrast, Base64-encodes its
     * token into the URL.
     */
    public static Callback setIotDeviceStatus(Context context, String iotToken, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("code", iotToken);
        OkGo.get(ConstantUtils.SET_DEVICE_STATUS)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * Same request shape as setIotDeviceStatus: code as a query field plus the auth header, aimed
     * at GET_DEVICE_STATUS.
     */
    public static Callback getIotDeviceStatus(Context context, String iotToken, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("code", iotToken);
        OkGo.get(ConstantUtils.GET_DEVICE_STATUS)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * A bare authenticated GET with no parameters.
     */
    public static Callback getMovingDetailed(Context context, Callback callback) {
        OkGo.get(ConstantUtils.GET_MOVING_DETAILED)
                .tag(context)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * The caller's JSON goes to ADD_MOVE_HOUSE with the auth header.
     */
    public static Callback addMoveHouse(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.ADD_MOVE_HOUSE)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * Authenticated JSON POST to GET_HOUSE_MOVE_LIST.
     */
    public static Callback getHouseMoveList(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.GET_HOUSE_MOVE_LIST)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * A GET with only the Authorization header.
     */
    public static Callback getEntrustPictureUrl(Context context, Callback callback) {
        OkGo.get(ConstantUtils.GET_ENTRUST_PICTURE_URL)
                .tag(context)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * A GET with only the Authorization header, aimed at GET_BRAND_PICTURE_URL.
     */
    public static Callback getBrandPictureUrl(Context context, Callback callback) {
        OkGo.get(ConstantUtils.GET_BRAND_PICTURE_URL)
                .tag(context)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * id is the single query field sent to SET_NO_REPEAT_PAYMENT, with the auth header.
     */
    public static Callback lockOrder(Context context, String id, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGo.get(ConstantUtils.SET_NO_REPEAT_PAYMENT)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * Authenticated JSON POST of the caller's paging query to SELECT_PAGE_NEWS.
     */
    public static Callback selectPageNews(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.SELECT_PAGE_NEWS)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * id is the single query field, with the Authorization header.
     */
    public static Callback newsFindById(Context context, String id, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGo.get(ConstantUtils.NEWS_FIND_BY_ID)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * Adds lon and lat as text alongside searchName. Any coordinate formatting is left to the
     * caller.
     */
    public static Callback searchAssociationDistance(Context context, String hotStoreName, String lon, String lat, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("searchName", hotStoreName);
        params.put("lon", lon);
        params.put("lat", lat);
        OkGo.get(ConstantUtils.SEARCH_ASSOCIATION_DISTANCE)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * newQuestionnaireId is passed through as a query field of the same name.
     */
    public static Callback getQuestionNaire(Context context, String newQuestionnaireId, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("newQuestionnaireId", newQuestionnaireId);
        OkGo.get(ConstantUtils.GET_QUESTIONNAIRE)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * The caller's answer JSON is posted with the auth header.
     */
    public static Callback addQuestionAnswer(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.ADD_QUESTION_ANSWER)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * questionnaireIds is sent as one string. Joining several IDs into it is the caller's job.
     */
    public static Callback getQuestionStatus(Context context, String questionnaireIds, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("questionnaireIds", questionnaireIds);
        OkGo.get(ConstantUtils.GET_QUESTION_STATUS)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * A GET with only the Authorization header.
     */
    public static Callback getMoveHouseUrl(Context context, Callback callback) {
        OkGo.get(ConstantUtils.GET_MOVE_HOUSE_URL)
                .tag(context)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * layoutId is the single query field, with the auth header.
     */
    public static Callback getBuildingUnit(Context context, String layoutId, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("layoutId", layoutId);
        OkGo.get(ConstantUtils.GET_BUILDING_UNIT)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * Authenticated JSON POST to GET_FLOOR_LIST.
     */
    public static Callback getFloorList(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.GET_FLOOR_LIST)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }



    /**
     * The caller's JSON goes to GET_HOUSE_LIST with the auth header.
     */
    public static Callback getLayoutHouseList(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.GET_HOUSE_LIST)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * layoutId is sent under the key id, not layoutId.
     */
    public static Callback getPriceCase(Context context, String layoutId, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("id", layoutId);
        OkGo.get(ConstantUtils.GET_PRICE_CASE)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * Authenticated JSON POST to PREVIEW_ORDER.
     */
    public static Callback previewOrder(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.PREVIEW_ORDER)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }




    /**
     * The caller's JSON goes to SIGN_REQUEST_SAVE with the auth header.
     */
    public static Callback submitSignRequestSave(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.SIGN_REQUEST_SAVE)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * Authenticated JSON POST to START_SIGN_REQUEST.
     */
    public static Callback startSignRequest(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.START_SIGN_REQUEST)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * Authenticated JSON POST. jsonStr holds the paging fields.
     */
    public static Callback getSignPageList(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.GET_SIGN_PAGE_LIST)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * The caller's JSON goes to CANCEL_SIGN_REQUEST with the auth header.
     */
    public static Callback cancelSignRequest(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.CANCEL_SIGN_REQUEST)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * id is the single query field sent to SIGN_PROCESS.
     */
    public static Callback startSignProcess(Context context, String id, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGo.get(ConstantUtils.SIGN_PROCESS)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * Authenticated JSON POST to APPLY_LAYOUT_APPOINTMENT.
     */
    public static Callback applyLayoutAppointment(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.APPLY_LAYOUT_APPOINTMENT)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * contractId is passed through as a query field, with the auth header.
     */
    public static Callback applyMoveInto(Context context, String contractId, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("contractId", contractId);
        OkGo.get(ConstantUtils.APPLY_MOVE_INTO)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * The caller's JSON goes to APPLY_MOVE_INTO_SAVE_Info with the auth header.
     */
    public static Callback saveMoveInto(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.APPLY_MOVE_INTO_SAVE_Info)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * lastPage selects the type field: "1" gives HOUSE, "2" gives LAYOUT, and any other value,
     * including null, sends only id. The fields go as form data on a POST.
     */
    public static Callback getPicListBanner(Context context, String id, String lastPage, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        if ("1".equals(lastPage)) {
            params.put("type", "HOUSE");
        }
        if ("2".equals(lastPage)) {
            params.put("type", "LAYOUT");
        }
        OkGo.post(ConstantUtils.GET_PIC_LIST_BANNER)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * communityName is sent under the key name.
     */
    public static Callback findAllStore(Context context, String communityName, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("name", communityName);
        OkGo.get(ConstantUtils.GET_FIND_ALL_STORE)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * A GET with only the Authorization header.
     */
    public static Callback getZRPayTip(Context context, Callback callback) {
        OkGo.get(ConstantUtils.GET_ZR_PAY_TIP)
                .tag(context)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * Three query fields (houseId, contractId and deviceType) are sent together with the auth
     * header.
     */
    public static Callback getJointRental(Context context, String houseId, String contractId, String deviceType, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("houseId", houseId);
        params.put("contractId", contractId);
        params.put("deviceType", deviceType);
        OkGo.get(ConstantUtils.GET_MAIN_HOUSE)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * A bare authenticated GET to GET_ENTERPRISE_AGREEMENT.
     */
    public static Callback getEmployeeAgreet(Context context, Callback callback) {
        OkGo.get(ConstantUtils.GET_ENTERPRISE_AGREEMENT)
                .tag(context)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * The caller's JSON goes to UPDATE_SIGN_ENTERPRISE with the auth header.
     */
    public static Callback updateSignEnterprise(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.UPDATE_SIGN_ENTERPRISE)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * houseId is the single query field, with the Authorization header.
     */
    public static Callback getEmployeeBalance(Context context, String houseId, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("houseId", houseId);
        OkGo.get(ConstantUtils.GET_EMPLOYEE_BALANCE)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * Authenticated JSON POST to START_WITHDRAW_REQUEST.
     */
    public static Callback startWithDrawRequest(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.START_WITHDRAW_REQUEST)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * Authenticated JSON POST. jsonStr holds the paging fields.
     */
    public static Callback getWithDrawRequestList(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.GET_WITHDRAW_REQUEST_LIST)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * The caller's JSON goes to GET_WITHDRAWAL_REQUEST with the auth header.
     */
    public static Callback getWithDrawRequestApp(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.GET_WITHDRAWAL_REQUEST)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * Authenticated JSON POST to AGREE_OR_REFUSE. Whether to agree or refuse is carried inside
     * jsonStr.
     */
    public static Callback agreeOrRefuse(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.AGREE_OR_REFUSE)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * id is the single query field, with the Authorization header.
     */
    public static Callback getEnterpriseWithDrawFindById(Context context, String id, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGo.get(ConstantUtils.ENTERPRISE_WITHDRAW_FIND_BY_ID)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * The target address is written out here in the call rather than taken from ConstantUtils, so
     * it has to be edited here. The auth header from getHeaders is attached as in the calls around
     * it.
     */
    public static Callback getChangeCard(Context context, String jsonStr, Callback callback) {
        OkGo.post("https://open.symetor.com:8443/api/java/LifeSvc/DigtAccWlt/DAWDigtAccInfEnqr")
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * The caller's JSON goes to SAVE_CUSTOMER_PLATFORM_ANALYSIS with the auth header.
     */
    public static Callback getUserBrisk(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.SAVE_CUSTOMER_PLATFORM_ANALYSIS)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    /**
     * Authenticated JSON POST to IOT_DOOR_LOCK_STATUS.
     */
    public static Callback getUserIOTLockStatus(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.IOT_DOOR_LOCK_STATUS)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * memberId is sent under the key customerId, next to houseId.
     */
    public static Callback getPersonFaceList(Context context, String houseId, String memberId, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("houseId", houseId);
        params.put("customerId", memberId);
        OkGo.get(ConstantUtils.GET_PERSON_FACE_LIST)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    // 提交参数
    public static Callback uploadFaceFile(Context context, String str, File files, Callback callback) {
        // The request is a multipart form with two parts: the text part faceAuthAppVo from str and
        // the file part file. isMultipart(true) makes it multipart even when files is null.
        HttpParams params = new HttpParams();

        params.put("faceAuthAppVo", str);
        params.put("file", files);

        OkGo.post(ConstantUtils.UPLOAD_FACE_DATA)
                .tag(context)
                .params(params)
                .isMultipart(true)// 强制使用multipart/form-data表单传递文件
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    // 提交参数
    public static Callback editFaceFile(Context context, String str, File files, Callback callback) {
        // The same two multipart parts as uploadFaceFile, aimed at UPLOAD_FACE_DATA_EDIT instead.
        HttpParams params = new HttpParams();

        params.put("faceAuthAppVo", str);
        params.put("file", files);

        OkGo.post(ConstantUtils.UPLOAD_FACE_DATA_EDIT)
                .tag(context)
                .params(params)
                .isMultipart(true)// 强制使用multipart/form-data表单传递文件
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }


    //删除照片
    public static Callback deleteFaceData(Context context, String jsonStr, Callback callback) {
        // The caller's JSON identifies the data to remove and is posted with the auth header.
        OkGo.post(ConstantUtils.DELETE_FACE_DATA)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    //是否有物联网闸机
    public static Callback hasGate(Context context, String houseId, Callback callback) {
        // houseId is the single query field sent to GATE.
        HttpParams params = new HttpParams();
        params.put("houseId", houseId);
        OkGo.get(ConstantUtils.GATE)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * The two files go as separate multipart parts under the keys simpleFile and simpleFile2.
     */
    public static Callback generateQR(Context context, File simpleFile, File simpleFile2, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("simpleFile", simpleFile);
        params.put("simpleFile2", simpleFile2);
        OkGo.post(ConstantUtils.GENERATE_QR)
                .tag(context)
                .params(params)
                .isMultipart(true)// 强制使用multipart/form-data表单传递文件
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * mobile is sent under the key phone, with the Authorization header.
     */
    public static Callback getSafePicByPhone(Context context, String mobile, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("phone", mobile);
        OkGo.get(ConstantUtils.GET_SAFE_PIC)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * conNumber is posted as the whole JSON body, so it is expected to be JSON text, not a bare
     * number.
     */
    public static Callback houseRentZero(Context context, String conNumber, Callback callback) {
        OkGo.post(ConstantUtils.ZERO_HOUSE_RENT)
                .tag(context)
                .upJson(conNumber)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * code is the single query field, with the auth header.
     */
    public static Callback getPhoneByCode(Context context, String code, Callback callback) {
        HttpParams params = new HttpParams();
        params.put("code", code);
        OkGo.get(ConstantUtils.GET_PHONE_BY_CODE)
                .tag(context)
                .params(params)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

    /**
     * Authenticated JSON POST to WITHDRAW_UPDATE.
     */
    public static Callback withdrawUpdate(Context context, String jsonStr, Callback callback) {
        OkGo.post(ConstantUtils.WITHDRAW_UPDATE)
                .tag(context)
                .upJson(jsonStr)
                .headers(getHeaders(context))
                .execute(callback);
        return callback;
    }

}
