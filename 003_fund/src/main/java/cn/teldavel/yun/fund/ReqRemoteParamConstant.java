/*
 * Defines the string keys used in the Map<String, String> parameters and replies exchanged with
 * the remote fund services, so that both sides read and write the same map entries. Each constant
 * is only a literal key. Changing a value changes the key that callers send and that services look
 * up, so both sides must change together.
 */
package cn.teldavel.yun.fund;

/**
 * Description:
 * <请求远程服务参数名称定义>
 */
public interface ReqRemoteParamConstant {

    /**
     * 注释：会员账号
     */
    public final static String MEMBER_ACCOUNT = "member_account";

    /**
     * 注释：余额账号
     */
    public final static String BALANCE_ACCOUNT = "balance_account";

    /**
     * 注释：商户订单号
     */
    public final static String OUT_TRADE_NO = "out_trade_no";

    /**
     * 注释：页码
     */
    public final static String PAGE_NO = "page_no";

    /**
     * 注释：每页条数
     */
    public final static String PAGE_SIZE = "page_size";

    /**
     * 注释：应用ID
     */
    public final static String APP_ID = "app_id";

    /**
     * 注释：应用IP
     */
    public final static String APP_IP = "app_ip";

    /**
     * 注释：交易类型
     */
    public final static String TRADE_TYPE = "trade_type";

    /**
     * 注释：金额
     */
    public final static String AMOUNT = "amount";

    /**
     * 注释：随机字符串
     */
    public final static String NONCE_STR = "nonce_str";

    /**
     * 注释：签名
     */
    public final static String SIGNATURE = "signature";

    /**
     * 注释：签名类型
     */
    public final static String SIGN_TYPE = "sign_type";

    /**
     * 注释：请求时间
     */
    public final static String REQ_TIME = "req_time";

    /**
     * 注释：交易标题
     */
    public final static String TRADE_SUBJECT = "trade_subject";

    /**
     * 注释：返回编码
     */
    public final static String RETURN_CODE = "return_code";

    /**
     * 注释：返回信息
     */
    public final static String RETURN_MSG = "return_msg";

    /**
     * 注释：交易流水号
     */
    public final static String TRADE_NO = "trade_no";

    /**
     * 注释：余额
     */
    public final static String BALANCE_AMOUNT = "balance_amount";


    /**
     * Stored as a string like every map value, so the receiver must parse it into a number before
     * doing any arithmetic.
     */
    public final static String FINANCE_AMOUNT = "finance_amount";


    /**
     * Sent with MAX_DAILY_RATE to give the two ends of a daily rate range, both as text values in
     * the string map.
     */
    public final static String MIN_DAILY_RATE = "min_daily_rate";


    public final static String MAX_DAILY_RATE = "max_daily_rate";

    public final static String OP_ID = "op_id";
    
    public final static String OP_NAME = "op_name";

    /**
     * 注释：冻结金额
     */
    public final static String FREEZE_AMOUNT = "freezeAmount";


    /**
     * The map holds only strings, so this flag arrives as text and not as a Boolean.
     */
    public final static String IS_SUCCESS = "is_success";

}
