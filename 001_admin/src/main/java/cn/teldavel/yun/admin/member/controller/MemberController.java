/*
 * Admin controller for customer members: listing, creating one at a time or by spreadsheet import,
 * viewing, editing passwords and locks, and showing consumption and income pages. Most handlers
 * first load the member through MemberService. They then pull related data from the asset, auth,
 * review, favorites, trade and benifit services into the model. Write handlers redirect to
 * list.jhtml on success, while several failure paths render /common/error directly. The two check_
 * endpoints return plain booleans in the response body.
 */
package cn.teldavel.yun.admin.member.controller;

import cn.teldavel.basic.model.Message;
import cn.teldavel.basic.model.Page;
import cn.teldavel.tools.util.IpUtils;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.admin.finance.service.RechargeOrderService;
import cn.teldavel.yun.admin.member.service.BenifitService;
import cn.teldavel.yun.admin.member.service.MemberAssetService;
import cn.teldavel.yun.admin.member.service.MemberAuthService;
import cn.teldavel.yun.admin.member.service.MemberFavoritesService;
import cn.teldavel.yun.admin.member.service.MemberService;
import cn.teldavel.yun.admin.member.service.ReviewService;
import cn.teldavel.yun.admin.member.service.TradeOrderService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.admin.web.controller.BaseController;
import cn.teldavel.yun.admin.web.utils.IdcardUtils;
import cn.teldavel.yun.core.member.entity.Member;
import cn.teldavel.yun.core.member.entity.MemberAuth;
import cn.teldavel.yun.core.member.vo.MemberExcelVO;
import cn.teldavel.yun.core.member.vo.MemberVO;
import cn.teldavel.yun.fund.balance.vo.BalanceIncomdeVO;
import cn.teldavel.yun.fund.finance.vo.FinanceIncomdeVO;

import com.ibm.icu.text.SimpleDateFormat;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * 
 * Class Name: MemberController 类功能说明：客户会员管理controller层类
 */
@Controller("adminMemberController")
@RequestMapping(value = "/member/member")
public class MemberController extends BaseController {

	@Resource(name = "memberServiceImpl")
	private MemberService memberService;
	@Resource(name = "memberAssetServiceImpl")
	private MemberAssetService memberAssetService;
	@Resource(name = "rechargeOrderServiceImpl")
	private RechargeOrderService rechargeOrderService;
	@Resource(name = "tradeOrderServiceImpl")
	private TradeOrderService tradeOrderService;
	@Resource(name = "benifitServiceImpl")
	private BenifitService benifitService;
	@Resource(name = "memberAuthServiceImpl")
	private MemberAuthService memberAuthService;
	@Resource(name = "memberFavoritesServiceImpl")
	private MemberFavoritesService memberFavoritesService;
	@Resource(name = "reviewServiceImpl")
	private ReviewService reviewService;

	/***
	 * 会员列表
	 * 
	 * @param pageable
	 * @param model
	 * @return
	 */
	@RequestMapping(value = "/list", method = RequestMethod.GET)
	public String list(Pageable pageable, ModelMap model) {
		Page<MemberVO> page = memberService.findPage(pageable);
		model.addAttribute("page", page);
		return "/member/member/list";
	}

	/**
	 * 添加客户
	 */
	@RequestMapping(value = "/add", method = RequestMethod.GET)
	public String add(ModelMap model) {
		return "/member/member/add";
	}

	/**
	 * 
	 * description:添加会员
	 */
	@RequestMapping(value = "/save", method = RequestMethod.POST)
	public String save(Member member, String idCard, String realname, HttpServletRequest request,
			RedirectAttributes redirectAttributes) {
		try {
			String mobilePhone = member.getMobile();
			// A duplicate mobile stops the save on the error page with no flash message; the
			// existence check and the insert are separate service calls.
			if (memberService.isExistsByMobile(mobilePhone)) {
				return "/common/error";
			}
			// The bound member is passed with the request's client IP and the separate idCard and
			// realname parameters.
			memberService.addMember(member, IpUtils.getIpAddr(request), idCard, realname);
			addFlashMessage(redirectAttributes, SUCCESS_MESSAGE);
			return "redirect:list.jhtml";
		} catch (Exception e) {
			// Any exception becomes an error flash on the same list redirect, so success and
			// failure both land on the list page.
			addFlashMessage(redirectAttributes, Message.error("添加会员信息失败：" + e.getMessage()));
			return "redirect:list.jhtml";
		}
	}

	/**
	 * 
	 * description:批量导入会员 @param @return
	 */
	@RequestMapping(value = "/member_import", method = RequestMethod.POST)
	public ModelAndView memberImport(RedirectAttributes redirectAttributes, MultipartFile batchImportFile,
			ModelMap model) {
		// A missing upload goes straight to the error page without calling the import.
		if (batchImportFile == null) {
			return new ModelAndView("/common/error");
		}
		try {
			// 得到导入失败的会员信息
			List<MemberExcelVO> data = memberService.importMember(batchImportFile);
			// Null and empty results are both treated as full success; any returned rows are the
			// failed ones and are sent back as a spreadsheet.
			if (null == data || data.size() == 0) {
				addFlashMessage(redirectAttributes, Message.success("批量导入会员全部成功"));
				return new ModelAndView("redirect:list.jhtml");
			} else {
				// The yyyyMM pattern carries only year and month, so downloads made in the same
				// month get the same file name.
				String filename = "failure_import_" + new SimpleDateFormat("yyyyMM").format(new Date()) + ".xls";
				// The three arrays line up by position: each field name is shown under the header
				// at the same index, with the width at the same index, and the failed rows become
				// the download instead of a page.
				return new ModelAndView(new ExcelView(filename, null,
						new String[] { "realname", "mobile", "idCard", "bankName", "bankCard", "errorMsg" },
						new String[] { "姓名", "手机号", "身份证号", "工资卡所属银行", "工资银行卡号", "导入失败信息" },
						new Integer[] { 4300, 5300, 6300, 6300, 6300, 10300 }, null, data, null), model);
			}

		} catch (Exception e) {
			// After an exception the method falls through to the plain error view below rather
			// than to a redirect.
			addFlashMessage(redirectAttributes, Message.error("批量导入会员结果异常，" + e.getMessage()));
		}
		return new ModelAndView("/common/error");
	}

	/**
	 * 
	 * description:查看会员信息 @param @return
	 */
	@RequestMapping(value = "/view", method = RequestMethod.GET)
	public String view(Long id, ModelMap model) {
		// Every attribute below is keyed by the same id: the member, the account, the review
		// count, the favorite count and the auth record.
		MemberAuth memberAuth = memberAuthService.getAutonymByMemberId(id);
		model.addAttribute("member", memberService.get(id));
		model.addAttribute("accountVO", memberAssetService.getAccountByMemberAccount(id));
		model.addAttribute("reviewNumber", reviewService.reviewCount(id));
		model.addAttribute("favoriteMerchantCount", memberFavoritesService.favoriteCount(id));
		model.addAttribute("memberAuth", memberAuth);
		return "/member/member/view";
	}

	/**
	 * 编辑会员
	 */
	@RequestMapping(value = "/edit", method = RequestMethod.GET)
	public String edit(Long id, ModelMap model) {
		model.addAttribute("member", memberService.get(id));
		model.addAttribute("memberAsset", memberAssetService.getAssetInfo(id));
		return "/member/member/edit";
	}

	/**
	 * description:更新会员信息、登录密码及锁定状态
	 */
	@RequestMapping(value = "/update", method = RequestMethod.POST)
	public String update(Member member, String setPwd, String removeAssetLock, String removeLoginLock,
			HttpServletRequest request, RedirectAttributes redirectAttributes) {
		// Only the fields set below are copied onto the stored member, so any other field on the
		// submitted form is ignored.
		Member pMember = memberService.get(member.getId());
		if (pMember == null) {
			return "/common/error";
		}
		// An empty submitted password keeps the stored hash; otherwise the new one is stored as an
		// MD5 hex digest.
		if (StringUtils.isEmpty(member.getLoginPassword())) {
			pMember.setLoginPassword(pMember.getLoginPassword());
		} else {
			pMember.setLoginPassword(DigestUtils.md5Hex(member.getLoginPassword()));
		}
		pMember.setIsEnabled(member.getIsEnabled());

		// HTML checkboxes submit "on" when ticked and nothing otherwise; a ticked box clears the
		// asset lock through the asset service, separately from the member update.
		if (StringUtil.isNotBlank(removeAssetLock) && removeAssetLock.equals("on"))
			memberAssetService.removeAssetLock(member.getId());

		// Clearing the login lock resets the lock date, the failure counter and the locked flag
		// together.
		if (StringUtil.isNotBlank(removeLoginLock) && removeLoginLock.equals("on")) {
			pMember.setLockedDate(null);
			pMember.setLoginFailureCount(0);
			pMember.setIsLocked(false);
		}
		// This runs after the password branch, so a ticked setPwd replaces any password typed in
		// the form with the hash of the fixed default.
		if (StringUtil.isNotBlank(setPwd) && setPwd.equals("on")) {// 修改会员密码为888888
			pMember.setLoginPassword(DigestUtils.md5Hex("888888"));
		}
		// The modify date is stamped just before saving, and no flash message is added on this
		// path.
		pMember.setModifyDate(new Date());
		memberService.update(pMember);
		return "redirect:list.jhtml";
	}

	/**
	 * 
	 * description:修改密码 @param @return
	 */
	@RequestMapping(value = "/setpwd", method = RequestMethod.POST)
	public @ResponseBody Message setpwd(Long id) {
		// A missing id or an unknown member returns the error message instead of throwing;
		// otherwise the default password hash is written through updateMemberDefualtPwd.
		if (id == null)
			return ERROR_MESSAGE;

		Member member = memberService.get(id);
		if (member == null)
			return ERROR_MESSAGE;

		memberService.updateMemberDefualtPwd(id, DigestUtils.md5Hex("888888"));
		return SUCCESS_MESSAGE;
	}

	/**
	 * 消费明细
	 */
	@RequestMapping(value = "/consumeList", method = RequestMethod.GET)
	public String consumeList(Long memberId, Pageable pageable, ModelMap model) {
		// An unknown member still renders the page, only without the member and page attributes.
		Member member = memberService.get(memberId);
		if (member != null) {
			model.addAttribute("member", member);
			model.addAttribute("page", tradeOrderService.findPage(memberId, pageable));
		}

		return "/member/member/consumeList";
	}

	
	/**
	 * 收益明细记录
	 */
	@RequestMapping(value = "/assetList", method = RequestMethod.GET)
	public String assetList(Long memberId,Integer position, Pageable pageable, ModelMap model) {

			// memberId is put in the model before the lookup result is checked.
			Member member = memberService.get(memberId);
			model.addAttribute("memberId",memberId);
			if (member != null) {
				
				// Both income lists use the page number and size from the one Pageable, so they
				// always show the same page position.
				Page<BalanceIncomdeVO> balanceList = benifitService.queryBalanceIncomdeVOForPage(memberId, pageable.getPageNumber(), pageable.getPageSize());
				model.addAttribute("balance", balanceList);
				Page<FinanceIncomdeVO> financeList = benifitService.queryFinanceIncomdeVOForPage(memberId, pageable.getPageNumber(), pageable.getPageSize());
				model.addAttribute("finance", financeList);
			
				// position is normalised to 0 or 1: null or 0 gives 0, and any other value, such
				// as 3, gives 1.
				if(null != position && position != 0) {
					  model.addAttribute("position",1);
				}else {
					model.addAttribute("position",0);
				}
				
				
				
				
			} else {
	    		// Unlike consumeList, an unknown member here switches to the error page.
	    		return "/common/error";
			}
        
        return "/member/member/assetList";
  }
	
	


	
	/**
	 * 手机号唯一性验证
	 */
	@RequestMapping(value = "/check_mobile", method = RequestMethod.GET)
	public @ResponseBody boolean checkmobile(String mobile) {
		// Returns true only when the mobile is non-empty and not yet registered, so true means the
		// number is free.
		if (StringUtils.isEmpty(mobile)) {
			return false;
		}
		return memberService.isExistsByMobile(mobile) ? false : true;
	}

	/**
	 * 身份证号验证
	 */
	@RequestMapping(value = "/check_idCard", method = RequestMethod.GET)
	public @ResponseBody boolean checkIdCard(String idCard) {
		// Returns false for empty input, for an id card the auth service reports as unavailable,
		// or for one that fails IdcardUtils validation; the service lookup runs before the format
		// check.
		if (StringUtils.isEmpty(idCard)) {
			return false;
		}
		if (!memberAuthService.isIdCardAvailable(idCard))
			return false;
		if (!IdcardUtils.validateCard(idCard)) {
			return false;
		}
		return true;
	}

	
}
