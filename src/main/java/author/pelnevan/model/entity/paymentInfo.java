/*
 * Gathers the parameters of one payment order as sixteen String fields named in snake_case, each
 * with a getter and setter that store and return the value unchanged. Nothing here fills in,
 * formats or validates any field, so the order number, amount, time, signature and card details
 * must already be in final form when they are set. There is no toString, so printing an instance
 * shows no field values.
 */
package author.pelnevan.model.entity;

public class paymentInfo {

    /**
     *  oid_partner     商户标识
     busi_partner    交易类型
     no_order        商户订单号
     name_goods      商品名称
     user_id         电商用户号
     money_order     商家所要收取费用
     dt_order        商户订单时间
     sign            签名
     sign_type       签名类型
     notify_url      通知地址
     info_order      订单描述
     acct_name       用户真实姓名
     id_no           用户身份证号
     id_type         证件类型
     card_no         卡号
     flag_modify     是否允许修改
     */
    String oid_partner;
    String busi_partner;
    String no_order;
    String name_goods;
    String user_id;
    /**
     * The amount is held as text, so its decimal format and rounding are whatever the caller sets;
     * no arithmetic happens here.
     */
    String money_order;
    String dt_order;
    /**
     * sign and sign_type are stored as given; this class neither computes nor checks a signature,
     * so any signing must be done before setSign is called.
     */
    String sign;
    String sign_type;
    String notify_url;
    String info_order;
    String acct_name;
    String id_no;
    String id_type;
    String card_no;
    /**
     * flag_modify is also text, not a boolean; whatever value the caller sets is returned
     * unchanged.
     */
    String flag_modify;


    /**
     * Accessor names keep the underscore, as in getAcct_name and setAcct_name; JavaBeans
     * introspection lowercases the first letter after get or set, which gives the property
     * acct_name, the same as the field name.
     */
    public String getAcct_name() {
        return acct_name;
    }

    public String getBusi_partner() {
        return busi_partner;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getDt_order() {
        return dt_order;
    }

    public String getFlag_modify() {
        return flag_modify;
    }

    public String getId_no() {
        return id_no;
    }

    public String getId_type() {
        return id_type;
    }

    public String getInfo_order() {
        return info_order;
    }

    public String getMoney_order() {
        return money_order;
    }

    public String getName_goods() {
        return name_goods;
    }

    public String getNo_order() {
        return no_order;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getOid_partner() {
        return oid_partner;
    }

    public String getSign() {
        return sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAcct_name(String acct_name) {
        this.acct_name = acct_name;
    }

    public void setBusi_partner(String busi_partner) {
        this.busi_partner = busi_partner;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setDt_order(String dt_order) {
        this.dt_order = dt_order;
    }

    public void setFlag_modify(String flag_modify) {
        this.flag_modify = flag_modify;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public void setInfo_order(String info_order) {
        this.info_order = info_order;
    }

    public void setMoney_order(String money_order) {
        this.money_order = money_order;
    }

    public void setName_goods(String name_goods) {
        this.name_goods = name_goods;
    }

    public void setNo_order(String no_order) {
        this.no_order = no_order;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setOid_partner(String oid_partner) {
        this.oid_partner = oid_partner;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
