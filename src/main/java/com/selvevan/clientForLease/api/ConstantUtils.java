/*
 * Holds, as public static strings, the server addresses and request paths the client calls, plus
 * two plain identifiers. Nearly every endpoint is BASE_URL joined to a fixed path. A few are built
 * from FORMAL_URL, and a handful (downloads, captcha, the housekeeping page, the article link) are
 * complete addresses of their own that no root change moves. All fields are set in declaration
 * order when the class is first used, and that step also runs the KeyWord getName() calls behind
 * the enum-query addresses. Strings ending in "?" or "=" (GET_ENUM, GET_EMPLOYEE_List, ALLIN_PAY,
 * DRAGON_PAY, HOUSE_KEEPING, USER_EXCHANGE_STEP_TWO) expect the caller to append the query value.
 */
package com.selvevan.clientForLease.api;

import com.selvevan.clientForLease.constants.KeyWord;

/**
 * The class has only static fields and declares no constructor, so the default public one exists
 * but an instance adds nothing. Every field except BASE_URL is non-final, so any code may reassign
 * one, and later readers see the new value. No field is volatile or guarded by a lock, so Java
 * does not promise that a write made on one thread is seen on another. Class initialization runs
 * each initializer once, top to bottom. If any initializer throws, for example a KeyWord getName()
 * call, the first access fails with ExceptionInInitializerError and every later access fails with
 * NoClassDefFoundError, for all fields at once.
 */
public class ConstantUtils {
    /**
     * 线上地址
     */

    public static String APP_ID = "YOUR_WECHAT_APP_ID"; // 微信支付的appid

    /**
     * This is the only final field, and it is set from a literal, so Java treats it as a constant
     * variable. Each "BASE_URL + path" initializer below is therefore a constant expression,
     * joined at compile time and not affected by initialization order. Other classes that name
     * ConstantUtils.BASE_URL directly get the literal copied into their own compiled code. After
     * editing it, those classes must be recompiled too, or they keep the old root. A path such as
     * "/smsAuthenticate" is joined directly after this value, so the value must not end in a
     * slash, or the result would contain "//".
     */
    public static final String BASE_URL = "https://lease.example/entry";

    /**
     * This is a complete address on a host separate from BASE_URL and FORMAL_URL, so changing
     * either root leaves it pointing at the same place. Because the field is non-final, code may
     * swap it at runtime before a download begins.
     */
    public static String DOWNLOAD_APK = "https://files.example/APK/client.apk";
    /**
     * This sits in the same folder as DOWNLOAD_APK but names a JSON document rather than the
     * package. Like DOWNLOAD_APK, it is a full address that no other field derives from or depends
     * on.
     */
    public static String DOWNLOAD_APP = "https://files.example/APK/appVersion.json";

    /**
     * This is the root for MERCHANT_SIGN, USER_AGREE and USER_PRIVACY. It must stay declared above
     * all three, because a static initializer that reads a later field by its simple name is an
     * illegal forward reference and will not compile. Unlike BASE_URL, it is not final. The three
     * fields built from it are therefore joined at runtime during class initialization and capture
     * whatever this value is at that moment. Reassigning it afterwards does not update them.
     */
    public static String FORMAL_URL = "https://lease.example";

    /**
     * This is a bare identifier, not an address. Nothing here is derived from it, and it does not
     * depend on either root, so it is used exactly as written. Being non-final, it can be
     * overwritten at runtime like the others.
     */
    public static String wxUserName = "YOUR_WECHAT_ORIGINAL_ID"; // 微信的原始id

    /**
     * This is joined once, during class initialization, from the current FORMAL_URL plus
     * "/merchantsign/getMerchantSign". Suppose FORMAL_URL is reassigned later to a new root. This
     * field still holds the old root followed by that path until it is itself reassigned, and the
     * same holds for USER_AGREE and USER_PRIVACY.
     */
    public static String MERCHANT_SIGN = FORMAL_URL+"/merchantsign/getMerchantSign";

    /**
     * This is a full address on its own host, outside both roots, so moving BASE_URL or FORMAL_URL
     * does not affect it. It pairs with CAPTCHA_CHECK, which sits on the same host, so a host
     * change has to be made in both fields to keep them together.
     */
    public static String CAPTCHA_IMAGE = "http://captcha.example/captcha/get";

    /**
     * This shares its host and "/captcha/" prefix with CAPTCHA_IMAGE and differs only in the last
     * segment. It is not built from CAPTCHA_IMAGE, so editing one field leaves the other as it
     * was.
     */
    public static String CAPTCHA_CHECK = "http://captcha.example/captcha/check";
    /**
     * h5地址:APP注册用户协议
     */
    public static String USER_AGREE = FORMAL_URL + "/appdownload/userAgreement.html";
    /**
     * h5文档:APP隐私政策
     */
    public static String USER_PRIVACY = FORMAL_URL + "/appdownload/privacyPolicy.html";
    /**
     * H5地址:首页公众号广告链接
     */
    public static String HOME_HOUSING = "https://mp.weixin.qq.com/s/pHRBO8ZHlp6DHm5Z_BmTXw";
    /**
     * 获取验证码接口
     */
    public static String GET_MESSAGE_CODE = BASE_URL + "/messageCode/getMessageCode";
    /**
     * 首页 登录 验证码登录
     **/
    public static String SMS_LOGIN = BASE_URL + "/smsAuthenticate";
    /**
     * 密码登录
     */
    public static String PWD_LOGIN = BASE_URL + "/authenticate";

    /**
     * This is a second password-login path next to PWD_LOGIN ("/authenticate"). Both are joined
     * from BASE_URL at compile time and exist side by side, so which login request is sent depends
     * on which field the caller reads. Renaming or removing either one affects only the callers
     * that use that field.
     */
    public static String NEW_PWD_LOGIN = BASE_URL + "/newAuthenticate";

    /**
     * 首页 登录 获取验证码接口
     **/
    public static String VERIFICATION_CODE = BASE_URL + "/verificationCode";
    /**
     * 首页 轮播图
     **/
    public static String INDEX_BANNER = BASE_URL + "/rotationPicture/selectPage";
    /**
     * 检索 搜索品牌
     */
    public static String GET_BRAND = BASE_URL + "/community/getBrand";
    /**
     * 首页 搜素接口
     */
    public static String HOUSE_SEARCH = BASE_URL + "/houseSearch/complexSearch";
    /**
     * 首页 推荐数据
     */
    public static String FIND_HOUSE_RECOMMEND = BASE_URL + "/houseSearch/findRecommendHouse";
    /**
     * 首页 热门推荐
     */
    public static String SEARCH_MODEL_BY_ID = BASE_URL + "/houseSearch/findHouseSearchModelById";
    /**
     * 检索首页-----------首发房源
     */
    public static String FIND_NEW_HOUSE_PAGE = BASE_URL + "/house/findNewHousePage";
    /**
     * 检索 预约看房数量
     */
    public static String GET_COLLECT_APPOINT = BASE_URL + "/appointment/getCollectAppointmentCount";
    /**
     * 检索 地址相关
     */
    public static String FIND_AREA = BASE_URL + "/ranking/findArea";
    /**
     * 检索 收藏
     */
    public static String FIND_COLLECTED_LIST = BASE_URL + "/store/findCollectedList";
    /**
     * 检索 集中式预约历史列表
     */
    public static String APP_HISTORY_COLLECT_APPOINTMENT = BASE_URL + "/appointment/applyHistoryCollectAppointmentPageList";

    /**
     * 新增集中式预约
     */
    public static String APPLY_COLLECT_APPOINTMENT = BASE_URL + "/appointment/applyCollectAppointment";
    /**
     * 获取位置信息
     */
    public static String FIND_DATA_DIC_ALL = BASE_URL + "/hotArea/findDataDictAll";

    /**
     * 获取个人信息
     */
    public static String MY_USER_INFO = BASE_URL + "/profile/userinfoauths";
    /**
     * 获取朝向类型
     ***/
    public static String GET_DIRECTION = BASE_URL + "/enum/getEnums?classFullNames=" + KeyWord.OrientationEnum.getName();
    /**
     * 获取装修效果
     ***/
    public static String GET_DECORATION_EFFECT = BASE_URL + "/enum/getEnums?classFullNames=" + KeyWord.DecorationEffectEnum.getName();
    /**
     * 获取房型
     ***/
    public static String GET_HOUSE_TYPE = BASE_URL + "/enum/getEnums?classFullNames=" + KeyWord.HouseTypeEnum.getName();
    /*
     * 房屋分类
     ***/
    public static String GET_HOUSE_CLASSIFICATION = BASE_URL + "/enum/getEnums?classFullNames=" + KeyWord.HouseClassificationEnum.getName();
    /*
     * 户内故障区域
     ***/
    public static String GET_MAINTAIN_FAULT_AREA_ENUM = BASE_URL + "/enum/getEnums?classFullNames=" + KeyWord.MaintainFaultAreaEnum.getName();
    /*
     * 户内故障范围
     ***/
    public static String GET_PRIVATE_RANGE_EUM = BASE_URL + "/enum/getEnums?classFullNames=" + KeyWord.MaintainRangeEnum.getName();
    /*
     * 公共故障范围
     ***/
    public static String GET_PUBLIC_RANGE_EUM = BASE_URL + "/enum/getEnums?classFullNames=" + KeyWord.MaintainExternalRangeEnum.getName();
    /*
     * 证件类型
     ***/
    public static String GET_ID_TYPE_ENUM = BASE_URL + "/enum/getEnums?classFullNames=" + KeyWord.IdTypeEnum.getName();
    /*
     * 学历
     ***/
    public static String GET_EDUCATION_LEVEL_ENUM = BASE_URL + "/enum/getEnums?classFullNames=" + KeyWord.EducationLevelEnum.getName();
    /*
     * 教育类型
     ***/
    public static String GET_EDUCATION_TYPE_ENUM = BASE_URL + "/enum/getEnums?classFullNames=" + KeyWord.EducationTypeEnum.getName();
    /*
     * 与联系人关系
     ***/
    public static String GET_RELATION_SHIP_TYPE_ENUM = BASE_URL + "/enum/getEnums?classFullNames=" + KeyWord.RelationshipEnum.getName();
    /*
     * 搬家楼层
     **/
    public static String GET_MOVE_HOUSE_FLOOR_ENUM = BASE_URL + "/enum/getEnums?classFullNames=" + KeyWord.MoveHouseFloorEnum.getName();
    /**
     * 搬家里面纸箱数量
     */
    public static String GET_MOVE_HOUSE_CARTON_ENUM = BASE_URL + "/enum/getEnums?classFullNames=" + KeyWord.MoveHouseCartonEnum.getName();
    /**
     * 获取枚举
     */
    public static String GET_ENUM = BASE_URL + "/enum/getEnums?classFullNames=";
    /**
     * 获取党建列表
     */
    public static String GET_PARTY_BUILD = BASE_URL + "/partyBuild/selectPage";
    /**
     * 获取党建详情
     */
    public static String GET_PARTY_BUILD_DETAILS = BASE_URL + "/partyBuild/findById";

    /**
     * 获取附近门店
     */
    public static String GET_STORE_LIST = BASE_URL + "/store/listMap";
    /**
     * 附近员工
     */
    public static String GET_EMPLOYEE_List = BASE_URL + "/store/employeeList?";

    /**
     * 刷脸勾稽（客户和银行卡）
     */
    public static String FIND_CUSTOMER_AND_BANK = BASE_URL + "/customer/findCustomerAndBank";
    /**
     * 业主出租的房屋列表查询
     */
    public static String FIND_HOUSE_INFO_BY_CUSTOMER_ID = BASE_URL + "/house/findHouseInfoByCustomerId";

    /**
     * phone微信小程序 房屋详情
     */
    public static String FIND_HOUSE_BY_ID = BASE_URL + "/house/findHouseById";
    /**
     * 首页 热门推荐
     */
    public static String FIND_HOUSE_SEARCH_MODEL_BY_IDS = BASE_URL + "/houseSearch/findHouseSearchModelById";

    /**
     * 刷脸查员工信息
     */
    public static String GET_EMPLOYEE_BY_WORK_NUMBER = BASE_URL + "/employeeInfo/getEmployeeByWorkNumber";

    /**
     * 查询小区及媒体信息
     */
    public static String GET_COMMUNITY_AND_MEIDA = BASE_URL + "/community/getcommunityandmeida";
    /**
     * 设备图标
     */
    public static String GET_APP_FIND_DEVICE_ICON_URL = BASE_URL + "/device/appFindDeviceIconUrl";
    /**
     * 根据户室id查询户室详细信息(平台APP)
     **/
    public static String GET_HOUSE_VO_BY_ID = BASE_URL + "/house/getHouseVoById";
    /**
     * 检索 取消收藏
     ***/
    public static String DELETE_COLLECTED = BASE_URL + "/wishList/delete";
    /**
     * 检索 收藏功能
     ***/
    public static String SAVE_COLLECTED = BASE_URL + "/wishList/save";
    /**
     * 检索 预约看房
     ***/
    public static String APPLY_APPOINTMENT = BASE_URL + "/appointment/applyAppointment";
    /**
     * 检索 房屋预约看房历史列表查询
     **/
    public static String MY_HISTORY_APPOINTMENT_PAGE_LIST = BASE_URL + "/appointment/myHistoryAppointmentPageList";
    /**
     * 检索 删除预约看房
     **/
    public static String DELETE_APPOINTMENT = BASE_URL + "/appointment/deleteAppointment";
    /**
     * 平台小程序 -- 家政
     **/
    public static String HOUSE_KEEPING = "http://housekeeping.example/weixin/cons/indexForRenting?";
    /**
     * 根据小区id查询户型
     **/
    public static String FIND_LAYOUT_BY_COMMUNITY_ID = BASE_URL + "/layout/findLayoutByCommunityId";
    /**
     * 修改密码
     **/
    public static String CHANGE_PASS_WORD = BASE_URL + "/profile/changePassword";
    /**
     * 忘记密码
     **/
    public static String FORGET_PASS_WORD = BASE_URL + "/customer/forgetPassword";
    /**
     * 修改头像
     **/
    public static String UPDATE_ONLY_HEAD_PORTRAIT = BASE_URL + "/customer/updateOnlyHeadPortrait";
    /**
     * 上传文件
     **/
    public static String FILE_UPLOAD = BASE_URL + "/file/upload";

    /**
     * This differs from FILE_UPLOAD only by the trailing "s" in its last segment, so each name
     * maps to its own server path. Nothing in this class ties the two together, so a caller must
     * pick the field that matches the request it builds. Like the other BASE_URL fields, its value
     * is fixed at compile time.
     */
    public static String FILE_UPLOADS = BASE_URL + "/file/uploads";
    /**
     * 检索首页 预约看房 集中式房源分页查询
     **/
    public static String FIND_CONCENTRATED_COMMUNITY_PAGE = BASE_URL + "/community/findConcentratedCommunityPage";
    /**
     * 检索首页 预约看房 分散式房源分页查询
     **/
    public static String HOUSE_LISE_MAP = BASE_URL + "/house/houseListingMap";
    /**
     * 人脸认证获取token
     **/
    public static String GET_TOKEN = BASE_URL + "/faceAuthentication/getToken";
    /**
     * 检索街道层级 小区   户室   钩稽
     **/
    public static String GET_BLOCK_AND_UNIT_COMMUNITY_ID = BASE_URL + "/ranking/getBlockAndUnitCommunityId";
    /**
     * 检索--查询户图列表
     **/
    public static String GET_COMMUNITY_LAYOUT_VO_LISE = BASE_URL + "/layout/getCommunityLayoutVoList";
    /**
     * 公告列表
     */
    public static String MSG_SELECT_PAGE = BASE_URL + "/messageTask/selectAppPage";
    /**
     * 未读通知接口
     */
    public static String NOTICE_NO_READ_COUNT = BASE_URL + "/messageTask/noReadCount";
    /**
     * 批量已读
     */
    public static String UPDATE_READ_STATUS = BASE_URL + "/messageTask/update4ReadStatus";
    /**
     * app获取户型展示设备列表
     */
    public static String GET_LAYOUT_DEVICE = BASE_URL + "/layoutDevice/findShowDeviceList";
    /**
     * 收藏的房源列表
     */
    public static String MY_COLLECTION_LIST = BASE_URL + "/wishList/findByCustomerId";
    /**
     * 租金订单
     */
    public static String MY_BILL_ORDER = BASE_URL + "/order/findOrder";
    /**
     * 电子钱包
     */
    public static String GET_WALLET_BY_MOBILE = BASE_URL + "/wallet/getWalletByMobile";
    /**
     * 电子钱包交易明细列表
     */
    public static String GET_WALLET_BY_DETAILS = BASE_URL + "/wallet/fingPageWalletTransJournal";
    /**
     * 字典查询
     */
    public static String FIND_BY_KEY = BASE_URL + "/dataDictionary/findByKey";
    /**
     * 添加银行卡
     */
    public static String ADD_BANK = BASE_URL + "/customer/addBank";
    /**
     * 查询银行卡列表
     */
    public static String FIND_BANK = BASE_URL + "/customer/findBank";
    /**
     * 删除银行卡
     */
    public static String DELETE_BANK = BASE_URL + "/customer/deleteBank";
    /**
     * 平台 开锁日志
     */
    public static String OPEN_DOOR_LOCK_LOG = BASE_URL + "/OpenDoorLockLog/selectOpenLockLogPage";
    /**
     * 优惠劵
     */
    public static String GET_COUPON_List = BASE_URL + "/coupon/selectPageByCouponId";
    /**
     * 使用优惠券
     */
    public static String USE_COUPON = BASE_URL + "/coupon/useCoupon";
    /**
     * 用户实名认证
     */
    public static String REAL_NAME_VERIFY = BASE_URL + "/customer/yqbVerify";
    /**
     * 租房订单授权合同
     */
    public static String SELECT_CONTRACT_BY_USER_INFO = BASE_URL + "/contract/selectContractByUserInfo";
    /**
     * 设备信息接口
     */
    public static String DEVICE_STATUS = BASE_URL + "/IOTDevice/deviceStatus";
    /**
     * 获取租赁合同列表
     **/
    public static String GET_CONTRACT_FIND_BY_CUSTOMER_ID = BASE_URL + "/contract/findByCustomerId";
    /**
     * 获取合同列表(APP)
     **/
    public static String GET_ZU_LIN_CONTRACT = BASE_URL + "/contract/findByCustomerIdApp";
    /**
     * 通联支付
     **/
    public static String ALLIN_PAY = BASE_URL + "/allinPay/payApp?";
    /**
     * 龙支付
     **/
    public static String DRAGON_PAY = BASE_URL + "/dragonPay/dragonPay?";
    /**
     * 家庭成员
     **/
    public static String GET_MY_FAMILY = BASE_URL + "/newInterface/findNewInterfaceVo";
    /**
     * 首页订单状态
     */
    public static String FIND_ORDER_MSG_ALERT = BASE_URL + "/order/findOrderMsgAlert";
    /**
     * 新增报修
     */
    public static String MAINTAIN_ADD = BASE_URL +"/maintain/add";
    /**
     * 委托合同
     */
    public static String GET_ENTRUST_CONTRACT_LIST = BASE_URL +"/entrustContract/findByCustomerId";


    /**
     * 无效合同
     */
    public static String GET_INVALID_CONTRACT_LIST = BASE_URL +"/contract/getInvalidContract";

    /**
     * 评价信息
     */
    public static String GET_BUSINESS_EVALUATION_SELECT_PAGE = BASE_URL +"/businessEvaluation/selectPage";
    /**
     * 业务评价已读
     */
    public static String GET_BUSINESS_READ_STATUS = BASE_URL +"/businessEvaluation/readStatus";
    /**
     * 业务评价新增
     */
    public static String ADD_BUSINESS_EVALUATION = BASE_URL +"/businessEvaluation/add";

    /**
     * 退房
     */
    public static String EXIT_RENT = BASE_URL +"/terminateRequest/createTerminateRequest" ;
    /**
     * 检索首页地址数据
     */
    public static String GET_MAP_AREA = BASE_URL +"/housesearchmap/groupByRegionId";
    /**
     * 检索首页 街道数据
     */
    public static String GET_MAP_STREET = BASE_URL +"/housesearchmap/regionIdGroupByStreet";
    /**
     * 检索首页 小区数据
     */
    public static String GET_MAP_COMMUNITY = BASE_URL +"/housesearchmap/streetGroupByCommunity";
    /**
     * 设备通行日志/设备状态日志-----查询记录查询接口
     */
    public static String SELECT_IOT_DEVICE_LOG_LIST = BASE_URL +"/IOTDeviceLog/selectIOTDeviceLogList";
    /**
     * 开锁日志分页查询
     */
    public static String GET_OPEN_DOOR_LOG = BASE_URL +"/OpenDoorLockLog/selectOpenLockLogPage";
    /**
     * 密码柜申请记录
     */
    public static String IOT_KEEPER_PWD_APPLY = BASE_URL +"/passwordApply/selectApplyPage";
    /**
     * app修改,重置密码
     */
    public static String UPDATE_CUSTOMER_PWD = BASE_URL + "/IOTDevice/updateCustomerPwdEncryption";

    /**
     * 设备用量流水分页查询
     */
    public static String GET_ELECTRICITY_LIST = BASE_URL + "/deviceVolumeJournal/selectDeviceVolumeJournalPage";
    /**
     * 密码柜修改接口
     */
    public static String UPDATE_KEEPER_PWD = BASE_URL + "/passwordApply/update";
    /**
     * 判断是否走线上流程
     */
    public static String ZU_LIN_CONTRACT_JUDGE = BASE_URL +"/wtTerminateRequest/judge";
    /**
     * 创建委托退租流程
     */
    public static String WT_TERMINATE_REQUEST = BASE_URL + "/wtTerminateRequest/create";
    /**
     * 根据业务id查询委托退租申请
     */
    public static String WT_TERMINATE_REQUEST_BYBIZOPID = BASE_URL + "/wtTerminateRequest/getByBizopId";
    /**
     * 委托退租流程完结
     */
    public static String WT_TERMINATE_INADVANCEEND_END = BASE_URL +"/entrust/inadvanceend/terminateEnd";
    /**
     * 退租流程---云端签协议-- 租赁方确认
     */
    public static String WT_TERMINATE_INADVANCEEND_CONFIRM = BASE_URL +"/entrustTerminateProcess/userConfirm";

    /**
     * 故障分页接口
     */
    public static String MAINTAIN_SELECT_USER_PAGE = BASE_URL +"/maintain/selectUserPage";
    /**
     * 根据id查询报修详情
     */
    public static String MAINTAIN_FIND_BY_ID = BASE_URL +"/maintain/findById";
    /**
     * 不是我的问题，重新报修
     */
    public static String AGAIN_MAINTAIN = BASE_URL +"/maintain/againMaintain";
    /**
     * 是我的问题新增
     */
    public static String START_CHANGE_CONTENT_PROGRESS = BASE_URL +"/maintainHandleOrder/startChangeContentProcess";
    /**
     * 维修方处理完成
     */
    public static String EDIT_STATUS = BASE_URL +"/maintain/editStatus";
    /**
     * 确认无问题
     */
    public static String USER_CONFIRM_AND_APPROVE = BASE_URL +"/maintain/userConfirmAndApprove";
    /**
     * 根据业务id查询退租申请
     */
    public static String FIND_BY_BI_ZOP_ID = BASE_URL + "/terminateRequest/findByBizopId";
    /**
     * 用户确认
     */
    public static String EXIT_RENT_USER_CONFIRM = BASE_URL + "/terminateProcess/userConfirm";
    /**
     * 退租结束流程
     */
    public static String EXIT_RENT_TERMINATE_END = BASE_URL + "/terminate/inadvanceend/terminateEnd";

    /** 变更申请单*/
    public static String CHANGE_REQUEST_FORM = BASE_URL + "/changeRequest/findByContractId";
    /** 换房用户确认*/
    public static String CHANGE_RENT_USER_CONFIRM = BASE_URL +"/changeRoomProcess/userConfirm";
    /**
     * 合同流程审核-租赁方完结-事前拒绝
     */
    public static String REFUSE_REVIEW = BASE_URL +"/changeroomprocess/inadvanceend/refuseReview";

    /**
     * 快速支付提前还款计算
     */
    public static String CALCULATE_PAYMENT = BASE_URL + "/order/calculatePayment";

    /**
     * 招融支付
     */
    public static String ZR_PAY = BASE_URL + "/zrPay/pay";

    /**
     * 平台租赁中心
     */
    public static String FIND_STORE_VO_PAGE1 = BASE_URL + "/appforeign/hims/findRentalCenter";

    /**
     * 热门出租
     */
    public static String FIND_HOT_RENT_PAGE = BASE_URL + "/appforeign/hims/findHotApartments";

    /**
     * 集中式小区
     */
    public static String FIND_COMMUNITY_CENTRALIZED = BASE_URL + "/appforeign/hims/findCommunityCentralized";
    /**
     * 根据code获取下属门店
     */
    public static String FIND_ONE_ORG_CODE_BY_STORE_VO = BASE_URL + "/appforeign/hims/findOneOrgCodeByStoreVo";

    /**
     * 高校列表
     */
    public static String SEARCH_ASSOCIATION = BASE_URL + "/appforeign/hims/searchAssociation";

    /**
     * 获取价格范围列表
     */
    public static String GET_APARTMENT_PRICE_PAGE = BASE_URL + "/appforeign/hims/getApartmentPriceRange";

    /**
     * 平台小程序整租
     */
    public static String COMPLEX_SEARCH_APP = BASE_URL + "/appforeign/hims/complexSearchApp";

    /**
     * 租赁中心地址搜索
     */
    public static String FIND_CENTRALIZED_BY_LIKE_NAME = BASE_URL + "/appforeign/hims/findCentralizedByLikeNameOrAddress";

    /**
     * 租赁中心地址搜索
     */
    public static String GET_CENTRALIZED_BY_LIKE_NAME = BASE_URL + "/appforeign/hims/getCentralizedByLikeNameOrAddress";

    /**
     * 电子合同签署地址
     */
    public static String GET_CONTRACT_SIGNING_URL = BASE_URL + "/contract/getContractSigningUrl";

    /**
     * 获取用户学历信息
     */
    public static String GET_USER_EDUCATION_INFO = BASE_URL + "/customer/findCustomer";

    /**
     * 修改用户学历
     */
    public static String UPDATE_EDUCATION_USER_INFO = BASE_URL + "/customer/updateEducation";

    /**
     * 获取用户资质信息
     */
    public static String GET_USER_QUALIFICATION_INFO = BASE_URL + "/qualificationInformation/getByCustomerId";

    /**
     * 修改用户资质信息
     */
    public static String UPDATE_QUALIFICATION_INFO = BASE_URL + "/qualificationInformation/update";

    /**
     * 积分商城列表查询
     */
    public static String GET_POINTS_MALL = BASE_URL + "/userAppCommodityManage/findCommodity";

    /**
     * 积分商城分类
     */
    public static String POINT_MALL_DESC = BASE_URL + "/userAppCommodityManage/findCommodityCategory";

    /**
     * 积分明细查询
     */
    public static String GET_INTEGRAL_RECORD = BASE_URL + "/userAppIntegral/getIntegralRecord";

    /**
     * 查询积分多少，是否为会员，是否会员到期
     */
    public static String GET_MEMBER_FIND_IMG = BASE_URL + "/member/find";

    /**
     * 用户兑换第一步，预存积分见明细
     */
    public static String USER_EXCHANGE_STEP_ONE = BASE_URL + "/userAppIntegral/exchange";

    /**
     * 用户兑换第二步，生成兑换二维码
     */
    public static String USER_EXCHANGE_STEP_TWO = BASE_URL + "/userAppIntegral/generateQR?content=";

    /**
     * 获取意见反馈类型和细选项
     */
    public static String GET_FEED_BACK_TYPE = BASE_URL + "/feedbackType/getTypeAndItemList";

    /**
     * 兑换记录list展示
     */
    public static String GET_INTEGRAL_EXCHANGE_RECORD = BASE_URL + "/userAppIntegral/findCommodityExchange";

    /**
     * 用户自己点击取消
     */
    public static String USER_CANCEL_EXCHANGE = BASE_URL + "/userAppIntegral/cancelExchange";

    /**
     * 意见反馈 保存
     */
    public static String FEED_BACK_SAVE = BASE_URL + "/feedback/save";

    /**
     * 已提交意见list界面
     */
    public static String FEED_BACK_MY_LISE = BASE_URL + "/feedback/findMyFeedback";

    /**
     * 意见反馈详情接口
     */
    public static String FEED_BACK_DESC = BASE_URL + "/feedback/findById";

    /**
     * 获取设备列表以及他的功率信息
     */
    public static String GET_WATER_ELECTRICITY_METER = BASE_URL + "/deviceVolumeJournal/selectDeviceAndVolumeJournal";


    /**
     * 给设备设置状态
     */
    public static String SET_DEVICE_STATUS = BASE_URL + "/IOTDevice/setSS";

    /**
     * 获取设备状态
     */
    public static String GET_DEVICE_STATUS = BASE_URL + "/IOTDevice/getSS";

    /**
     * 获取编辑入驻信息
     */
    public static String GET_MOVING_DETAILED = BASE_URL + "/moveHouse/findMoveHouseUrl";

    /**
     * 新增搬家接口
     */
    public static String  ADD_MOVE_HOUSE = BASE_URL +"/moveHouse/add";

    /**
     * 检索  入驻信息列表展示
     */
    public static String GET_HOUSE_MOVE_LIST = BASE_URL + "/moveHouse/findMoveHouseList" ;

    /**
     * 委托合同  获取合同图片
     */
    public static String GET_ENTRUST_PICTURE_URL = BASE_URL+"/appforeign/hims/getEntrustPictureUrl";

    /**
     * 获取品牌图片
     */
    public static String GET_BRAND_PICTURE_URL = BASE_URL +"/appforeign/hims/getBrandPictureUrls";

    /**
     * 调取去重支付
     */
    public static String SET_NO_REPEAT_PAYMENT = BASE_URL + "/order/noRepeatPayment";

    /**
     * 查询新闻类型
     */
    public static String GET_NEWS_TYPE_ALL = BASE_URL + "/newsType/findAll";

    /**
     * 分页查询新闻列表
     */
    public static String SELECT_PAGE_NEWS = BASE_URL + "/news/selectPage";

    /**
     * 根据id查询新闻
     */
    public static String NEWS_FIND_BY_ID = BASE_URL + "/news/findById";

    /**
     * 高校和高级写字楼列表
     */
    public static String SEARCH_ASSOCIATION_DISTANCE = BASE_URL + "/appforeign/hims/searchAssociationDistance";


    /**
     * 查询根据问卷编号
     */
    public static String GET_QUESTIONNAIRE = BASE_URL +"/newQuestionnaire/detail";

    /**
     * 用户首页，保存问卷调查答案
     */
    public static String ADD_QUESTION_ANSWER = BASE_URL + "/newQuestionnaireUserChoose/save";

    /**
     * 根据用户id查询用户是否有进行问卷调查
     */
    public static String GET_QUESTION_STATUS = BASE_URL + "/newQuestionnaireUserChoose/getUserMyAppQuestion";

    /**
     * 获取编辑入住并签约地址
     */
    public static String GET_MOVE_HOUSE_URL = BASE_URL + "/moveHouse/getUrl";

    /**
     * 查询单元列表
     */
    public static String GET_BUILDING_UNIT = BASE_URL + "/layout/getBuildingUnItVoList";

    /**
     * 根据单元id查询楼层列表
     */
    public static String GET_FLOOR_LIST = BASE_URL + "/layout/getFloorList";

    /**
     * 查询户室列表
     */
    public static String GET_HOUSE_LIST = BASE_URL + "/layout/getHouseList";

    /**
     * 查询合同价格
     */
    public static String GET_PRICE_CASE = BASE_URL + "/priceCase/find";

    /**
     * 承租人-预览工单
     */
    public static String PREVIEW_ORDER = BASE_URL + "/signRequest/previewOrder";
    /**
     * 承租人-保存签约申请
     */
    public static String SIGN_REQUEST_SAVE = BASE_URL + "/signRequest/save";
    /**
     * 承租人-开启签约
     */
    public static String START_SIGN_REQUEST = BASE_URL + "/signRequest/start";
    /**
     * 查看我的签约
     */
    public static String GET_SIGN_PAGE_LIST = BASE_URL + "/signRequest/selectPageList";
    /**
     * 取消签约
     */
    public static String CANCEL_SIGN_REQUEST = BASE_URL + "/signRequest/inadvanceend/cancel";
    /**
     * 租客确认签约并缴纳手续费
     */
    public static String SIGN_PROCESS = BASE_URL + "/signRequest/signProcess";
    /**
     * 预定房屋
     */
    public static String APPLY_LAYOUT_APPOINTMENT = BASE_URL + "/appointment/applyLayoutAppointment";

    /**
     * findAll 搬家公司列表查询
     */
    public static String APPLY_MOVE_INTO = BASE_URL + "/applyMoveInto/findAll";

    /**
     * 提交预约入驻申请
     */
    public static String APPLY_MOVE_INTO_SAVE_Info = BASE_URL + "/applyMoveInto/saveInfo";

    /**
     * 根据户室查询图片
     */
    public static String GET_PIC_LIST_BANNER = BASE_URL + "/house/findPicListById";

    /**
     * 获取门店
     */
    public static String GET_FIND_ALL_STORE = BASE_URL +"/store/findAll";


    /**
     * 招融支付支付宝支付提示
     */
    public static String GET_ZR_PAY_TIP = BASE_URL+"/zrPay/getUrl";

    /**
     * 获取合租主房源
     */
    public static String GET_MAIN_HOUSE = BASE_URL+"/shareHouse/getMainHouse";

    /**
     * 企业版入住协议
     */
    public static String GET_ENTERPRISE_AGREEMENT = BASE_URL+"/enterpriseEmployee/getUrl";

    /**
     * 修改企业入住协议
     */
    public static String UPDATE_SIGN_ENTERPRISE = BASE_URL+"/enterpriseEmployee/updateSign";

    /**
     * 获取余额
     */
    public static String GET_EMPLOYEE_BALANCE = BASE_URL+"/wallet/getWallet";

    /**
     * 提现申请
     */
    public static String START_WITHDRAW_REQUEST = BASE_URL +"/enterpriseWithdrawRequest/createRequest";

    /**
     * 提现审核
     */
    public static String GET_WITHDRAW_REQUEST_LIST = BASE_URL + "/enterpriseWithdrawRequest/selectPageList";

    /**
     * 提现查询
     */
    public static String GET_WITHDRAWAL_REQUEST = BASE_URL + "/enterpriseWithdrawRequest/selectPageListApp";

    /**
     * 同意或拒绝
     */
    public static String AGREE_OR_REFUSE = BASE_URL + "/enterpriseWithdrawRequest/agreeOrRefuse";

    /**
     * findById
     */
    public static String ENTERPRISE_WITHDRAW_FIND_BY_ID = BASE_URL + "/enterpriseWithdrawRequest/findById";

    /**
     * 保存客户平台分析数据
     */
    public static String SAVE_CUSTOMER_PLATFORM_ANALYSIS = BASE_URL + "/customerPlatformAnalysis/saveCustomerPlatformAnalysis";

    /**
     * 返回0 ,只能离线开锁
     */
    public static String IOT_DOOR_LOCK_STATUS = BASE_URL + "/IOTDoorFreeze/getflag";

    /**
     * 人脸数据分页
     */
    public static String GET_PERSON_FACE_LIST = BASE_URL + "/faceAuthorizationApplication/findList";

    /**
     * 上传人脸数据
     */
    public static String UPLOAD_FACE_DATA = BASE_URL + "/faceAuthorizationApplication/addAppFace";

    /**
     * 编辑人脸数据
     * update
     */
    public static String UPLOAD_FACE_DATA_EDIT = BASE_URL + "/faceAuthorizationApplication/update";

    /**
     * 删除人脸数据
     */
    public static String DELETE_FACE_DATA = BASE_URL + "/faceAuthorizationApplication/delete";

    /**
     * 根据户室id查询门禁数据
     */
    public static String GATE = BASE_URL + "/faceAuthorizationApplication/findByHouseId";

    /**
     * 查询企业员工二维码信息
     */
    public static String GENERATE_QR = BASE_URL +"/enterpriseEmployee/generateQR";

    /**
     * 根据手机号获取安全图形
     */
    public static String GET_SAFE_PIC = BASE_URL + "/enterpriseEmployee/getSafePicByPhone";

    /**
     * 零租金支付
     */
    public static String ZERO_HOUSE_RENT = BASE_URL + "/order/zeroOrderPay";

    /**
     * 根据code查询手机号
     */
    public static String GET_PHONE_BY_CODE = BASE_URL + "/enterpriseWithdrawRequest/getPhoneByCode";

    /**
     * 公司版提现修改
     */
    public static String WITHDRAW_UPDATE = BASE_URL + "/enterpriseWithdrawRequest/update";
}
