/*
 * Holds one user's basic-info record together with account totals, credit figures, points, parent,
 * relationship and job-list data, on top of the fields inherited from UmUserinfoDomainBean. Every
 * field added here is private and reached only through a plain getter and setter pair that does no
 * validation, conversion or defaulting, so any field never set reads back as null. Setters keep
 * the exact reference passed in, so later changes by the caller to a date, list or map show up in
 * the bean. No accessor depends on another, so they can be called in any order.
 */
package cn.com.qj.bff.domain.um;

import cn.com.qj.bff.domain.ct.CtCustrelReDomain;
import cn.com.qj.bff.domain.reb.RebMemjobListReDomain;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 基础信息表域
 */
public class UmUserinfoReDomainBean extends UmUserinfoDomainBean implements Serializable{

	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds as long as field
	 * changes stay compatible; changing this value makes earlier serialized copies fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -8563294376606646461L;
	
	/**
	 * Only five fields in this class carry a ColumnName label: channelCode, gmtCreate,
	 * gmtModified, memo and dataState; the others have no label.
	 */
	@ColumnName("渠道码")
	private String channelCode;
	@ColumnName("创建时间")
	private Date gmtCreate;


	@ColumnName("修改时间")
	private Date gmtModified;

	@ColumnName("备注")
	private String memo;

	/**
	 * Boxed Integer, so an unset state is null and unboxing it to int in a caller throws
	 * NullPointerException.
	 */
	@ColumnName("状态")
	private Integer dataState;

	/**
	 * The BigDecimal totals below start as null, not zero, so callers must null-check before
	 * calling add or compareTo.
	 */
	private BigDecimal vdSum;//用户虚拟金额统计 

	private BigDecimal vdjifenSum;//用户虚拟积分统计 

	private String checkModifyAudit;// 修改是否需要审核

	private String checkRegisterAudit;// 注册是否需要审核

	/**
	 * addToStr, reduceStr, balanceStr and startStr hold BigDecimal values, not text, despite their
	 * suffix; their accessors pass them through unchanged.
	 */
	private BigDecimal addToStr;//累计收入 

	private BigDecimal reduceStr;//累计消费

	private BigDecimal addTo;//当月收入 

	private BigDecimal balance;//本月消费 

	private BigDecimal balanceStr;//本月新增收益人数

	private BigDecimal start;//本月月初余额 

	private BigDecimal startStr;//上月月初余额

	private BigDecimal userUpoints;//用户积分

	
	private String provinceCity;//省市

	/**

	 * 当前可用信用额度

	 */

	private Object creditAccountBlance;



	/**

	 * 信用额度

	 */

	private Object creditLimit;



	/**

	 * 未开票账单金额

	 */

	private Object creditBill;



	/**

	 * 待退货单信用占用金额

	 */

	private Object creditReturnOrder;



	/**

	 * 预缴款账户可用余额

	 */

	private Object expAccountBalance;



	/**

	 * 预存款可用转信用金额

	 */

	private Object expToCredit;



	/**

	 * 未出账应付款

	 */

	private Object notPostedPayable;



	/**

	 * 未出账应收款

	 */

	private Object notPostedReceipt;



	/**

	 * 未发货订单信用占用金额

	 */

	private Object openSalesOrders;



	/**

	 * 应收款

	 */

	private Object receivableAmount;

	/**

	 * 现金可用余额

	 */
	private Object availableAmount;

	/**

	 * 信用额度
	 */

	private Object  creditAmount;
	
	
	

	/**
	 * Declared apart from the other monthly totals but handled the same way: a BigDecimal that
	 * stays null until set.
	 */
	private BigDecimal reduce;// 本月余额 

	/**
	 * String-keyed map of VdFaccountInfo entries; the bean never builds, copies or checks this
	 * map, it only stores the reference it is given.
	 */
	private Map<String, VdFaccountInfo> vdFaccountInfoMap;

	
	
	private BigDecimal vdBasicSum;
	
	private BigDecimal vdFrozenSum;//冻结金额

	/**
	 * Same type as this class, so a bean can point to a parent bean, and that parent to its own.
	 * Java serialization writes the whole chain, and repeated references, including cycles, are
	 * written once and restored as shared objects.
	 */
	private UmUserinfoReDomainBean userinfoParentDomain;
	
	private CtCustrelReDomain ctCustrelReDomain;
	

	private String priceGroup;
	
	
	private List<RebMemjobListReDomain> rebMemjobListReDomains;
	/**
	 * Points are a BigDecimal, so fractional values are representable and nothing here rounds
	 * them.
	 */
	public BigDecimal getUserUpoints() {
		return userUpoints;
	}

	public void setUserUpoints(BigDecimal userUpoints) {
		this.userUpoints = userUpoints;
	}

	public Object getCreditAmount() {
		return creditAmount;
	}

	public void setCreditAmount(Object creditAmount) {
		this.creditAmount = creditAmount;
	}

	public Object getAvailableAmount() {
		return availableAmount;
	}

	public void setAvailableAmount(Object availableAmount) {
		this.availableAmount = availableAmount;
	}

	public String getProvinceCity() {
		return provinceCity;
	}

	public void setProvinceCity(String provinceCity) {
		this.provinceCity = provinceCity;
	}

	/**
	 * The credit and balance fields from creditAccountBlance through creditAmount are typed
	 * Object, so any value type can be stored. A caller must check the runtime type before
	 * casting, since a wrong cast throws ClassCastException.
	 */
	public Object getCreditAccountBlance() {
		return creditAccountBlance;
	}

	public void setCreditAccountBlance(Object creditAccountBlance) {
		this.creditAccountBlance = creditAccountBlance;
	}

	public Object getCreditLimit() {
		return creditLimit;
	}

	public void setCreditLimit(Object creditLimit) {
		this.creditLimit = creditLimit;
	}

	public Object getCreditBill() {
		return creditBill;
	}

	public void setCreditBill(Object creditBill) {
		this.creditBill = creditBill;
	}

	public Object getCreditReturnOrder() {
		return creditReturnOrder;
	}

	public void setCreditReturnOrder(Object creditReturnOrder) {
		this.creditReturnOrder = creditReturnOrder;
	}

	public Object getExpAccountBalance() {
		return expAccountBalance;
	}

	public void setExpAccountBalance(Object expAccountBalance) {
		this.expAccountBalance = expAccountBalance;
	}

	public Object getExpToCredit() {
		return expToCredit;
	}

	public void setExpToCredit(Object expToCredit) {
		this.expToCredit = expToCredit;
	}

	public Object getNotPostedPayable() {
		return notPostedPayable;
	}

	public void setNotPostedPayable(Object notPostedPayable) {
		this.notPostedPayable = notPostedPayable;
	}

	public Object getNotPostedReceipt() {
		return notPostedReceipt;
	}

	public void setNotPostedReceipt(Object notPostedReceipt) {
		this.notPostedReceipt = notPostedReceipt;
	}

	public Object getOpenSalesOrders() {
		return openSalesOrders;
	}

	public void setOpenSalesOrders(Object openSalesOrders) {
		this.openSalesOrders = openSalesOrders;
	}

	public Object getReceivableAmount() {
		return receivableAmount;
	}

	public void setReceivableAmount(Object receivableAmount) {
		this.receivableAmount = receivableAmount;
	}

	/**
	 * Returns the stored BigDecimal as is; BigDecimal is immutable, so sharing it carries no risk
	 * of outside mutation.
	 */
	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public BigDecimal getBalanceStr() {
		return balanceStr;
	}

	public void setBalanceStr(BigDecimal balanceStr) {
		this.balanceStr = balanceStr;
	}

	public BigDecimal getStart() {
		return start;
	}

	public void setStart(BigDecimal start) {
		this.start = start;
	}

	public BigDecimal getStartStr() {
		return startStr;
	}

	public void setStartStr(BigDecimal startStr) {
		this.startStr = startStr;
	}

	public BigDecimal getAddToStr() {
		return addToStr;
	}

	public void setAddToStr(BigDecimal addToStr) {
		this.addToStr = addToStr;
	}

	public BigDecimal getReduceStr() {
		return reduceStr;
	}

	public void setReduceStr(BigDecimal reduceStr) {
		this.reduceStr = reduceStr;
	}

	public BigDecimal getAddTo() {
		return addTo;
	}

	public void setAddTo(BigDecimal addTo) {
		this.addTo = addTo;
	}

	public BigDecimal getReduce() {
		return reduce;
	}

	public void setReduce(BigDecimal reduce) {
		this.reduce = reduce;
	}

	public String getCheckRegisterAudit() {
		return checkRegisterAudit;
	}

	public void setCheckRegisterAudit(String checkRegisterAudit) {
		this.checkRegisterAudit = checkRegisterAudit;
	}

	public String getCheckModifyAudit() {
		return checkModifyAudit;
	}

	public void setCheckModifyAudit(String checkModifyAudit) {
		this.checkModifyAudit = checkModifyAudit;
	}

	public BigDecimal getVdSum() {
		return vdSum;
	}

	public void setVdSum(BigDecimal vdSum) {
		this.vdSum = vdSum;
	}




	/**
	 * Returns the same map instance the setter received, not a copy, so edits through it change
	 * this bean's data.
	 */
	public Map<String, VdFaccountInfo> getVdFaccountInfoMap() {
		return vdFaccountInfoMap;
	}

	public void setVdFaccountInfoMap(Map<String, VdFaccountInfo> vdFaccountInfoMap) {
		this.vdFaccountInfoMap = vdFaccountInfoMap;
	}

	/**
	 * Date is mutable and the reference is returned directly, so calling setTime on the result
	 * alters this bean's creation time.
	 */
	public Date getGmtCreate() {
		return this.gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
	
	public Date getGmtModified() {
		return this.gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}
	
	public String getMemo() {
		return this.memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
	
	public Integer getDataState() {
		return this.dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	
	

	public BigDecimal getVdBasicSum() {
		return vdBasicSum;
	}

	public void setVdBasicSum(BigDecimal vdBasicSum) {
		this.vdBasicSum = vdBasicSum;
	}

	public BigDecimal getVdFrozenSum() {
		return vdFrozenSum;
	}

	public void setVdFrozenSum(BigDecimal vdFrozenSum) {
		this.vdFrozenSum = vdFrozenSum;
	}
	
	
	public BigDecimal getVdjifenSum() {
		return vdjifenSum;
	}

	public void setVdjifenSum(BigDecimal vdjifenSum) {
		this.vdjifenSum = vdjifenSum;
	}
	

	/**
	 * Returns null when no parent was set; callers walking up the chain must stop at null.
	 */
	public UmUserinfoReDomainBean getUserinfoParentDomain() {
		return userinfoParentDomain;
	}

	public void setUserinfoParentDomain(UmUserinfoReDomainBean userinfoParentDomain) {
		this.userinfoParentDomain = userinfoParentDomain;
	}
	

	public CtCustrelReDomain getCtCustrelReDomain() {
		return ctCustrelReDomain;
	}

	public void setCtCustrelReDomain(CtCustrelReDomain ctCustrelReDomain) {
		this.ctCustrelReDomain = ctCustrelReDomain;
	}
	

	public String getPriceGroup() {
		return priceGroup;
	}

	public void setPriceGroup(String priceGroup) {
		this.priceGroup = priceGroup;
	}
	

	/**
	 * Returns the stored list reference, which may be null or empty; the bean adds no items
	 * itself.
	 */
	public List<RebMemjobListReDomain> getRebMemjobListReDomains() {
		return rebMemjobListReDomains;
	}

	public void setRebMemjobListReDomains(List<RebMemjobListReDomain> rebMemjobListReDomains) {
		this.rebMemjobListReDomains = rebMemjobListReDomains;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
}
