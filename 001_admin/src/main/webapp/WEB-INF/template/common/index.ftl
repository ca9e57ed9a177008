<@m.page title="首页">
<h3>会员</h3>
<ul>
<li><a href="${base}/member/member/list.jhtml">会员管理</a></li>
<li><a href="${base}/member/auth/list.jhtml">实名认证</a></li>
<li><a href="${base}/member/message/list.jhtml">站内消息</a></li>
</ul>
<h3>商家</h3>
<ul>
<li><a href="${base}/admin/merchant/list.jhtml">商家管理</a></li>
<li><a href="${base}/admin/category/list.jhtml">商家分类</a></li>
<li><a href="${base}/merchant/brand/list.jhtml">品牌管理</a></li>
<li><a href="${base}/merchant/tag/tagList.jhtml">标签管理</a></li>
<li><a href="${base}/merchant/tradeorder/list.jhtml">交易订单</a></li>
</ul>
<h3>财务</h3>
<ul>
<li><a href="${base}/finance/recharge/list.jhtml">充值订单</a></li>
<li><a href="${base}/finance/salary/list.jhtml">工资发放</a></li>
<li><a href="${base}/finance/withdrawal/list.jhtml">提现申请</a></li>
<li><a href="${base}/finance/withdrawal/drawCash.jhtml">提款码提现</a></li>
<li><a href="${base}/finance/settlement_contract_manager/list.jhtml">结算合同</a></li>
<li><a href="${base}/finance/settlement_manager/list.jhtml">结算管理</a></li>
</ul>
<h3>基金</h3>
<ul>
<li><a href="${base}/fund/balance/set.jhtml">余额收益率设置</a></li>
<li><a href="${base}/fund/finance/set.jhtml">理财收益率设置</a></li>
<li><a href="${base}/fund/task/list.jhtml">收益任务</a></li>
</ul>
<h3>支付</h3>
<ul>
<li><a href="${base}/admin/payment/paymentTrade/list.jhtml">支付交易</a></li>
<li><a href="${base}/admin/payment/paymentTrade/failList.jhtml">失败交易</a></li>
<li><a href="${base}/admin/payment/paymentTrade/dealList.jhtml">待处理交易</a></li>
<li><a href="${base}/admin/payment/paymentTrade/refundTradeList.jhtml">退款交易</a></li>
</ul>
<h3>内容</h3>
<ul>
<li><a href="${base}/content/article_category/list.jhtml">文章分类</a></li>
</ul>
</@m.page>
