/*
 * Serves the admin merchant pages: the filtered list, a list per brand, add and edit forms, save
 * and update posts, batch delete, and a generated merchant code. The GET handlers fill the
 * ModelMap with the category tree, the brands and the tags, echo back the filter values, and name
 * a view. The save and update handlers run the same checks in the same order. They drop empty
 * image slots, validate uploaded image files, require exactly one default image, and reject a code
 * the service reports as existing. They then join the three tag arrays with partitionStrings and
 * pass the merchant to MerchantService; a failed check redirects with a flash error message.
 */
package cn.teldavel.yun.admin.merchant.controller;

import cn.teldavel.basic.model.Message;
import cn.teldavel.basic.model.Order;
import cn.teldavel.basic.model.Page;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.admin.merchant.service.BrandService;
import cn.teldavel.yun.admin.merchant.service.CategoryService;
import cn.teldavel.yun.admin.merchant.service.FileService;
import cn.teldavel.yun.admin.merchant.service.MerchantImageService;
import cn.teldavel.yun.admin.merchant.service.MerchantService;
import cn.teldavel.yun.admin.merchant.service.MerchantTagService;
import cn.teldavel.yun.admin.merchant.service.TagService;
import cn.teldavel.yun.admin.system.service.AdminService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.admin.web.controller.BaseController;
import cn.teldavel.yun.attach.vo.FileInfo;
import cn.teldavel.yun.core.merchant.entity.Merchant;
import cn.teldavel.yun.core.merchant.entity.MerchantImage;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * Controller - 商家
 * 
 */

@Controller("merchantController")
@RequestMapping("/admin/merchant")
public class MerchantController extends BaseController {

	@Resource(name = "adminServiceImpl")
	private AdminService adminService;
	@Resource(name = "brandServiceImpl")
	private BrandService brandService;
	@Resource(name = "categoryServiceImpl")
	private CategoryService categoryService;
	@Resource(name = "tagServiceImpl")
	private TagService tagService;
	@Resource(name = "merchantServiceImpl")
	private MerchantService merchantService;
	@Resource(name = "fileServiceImpl")
	private FileService fileService;
	@Resource(name = "merchantTagServiceImpl")
	private MerchantTagService merchantTagService;
	@Resource(name = "merchantImageServiceImpl")
	private MerchantImageService merchantImageService;

	/**
	 * The logger is created from getClass(), so a subclass logs under its own runtime class name.
	 */
	protected Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * 
	 * @Title: getMerchantByBrandId
	 * @Description: 根据品牌Id查询商家
	 */

	@RequestMapping(value = "/merchantBySubbranchList", method = RequestMethod.GET)
	public String getMerchantByBrandId(Pageable pageable,ModelMap model,
			String brandId,String merchantCode,String merchantName,String createTime,String endTime,String orderProperty,String orderDirection) {
			
		// Paging comes from pageable, while the filters and sort settings go to the service as raw
		// strings, unparsed here.
		Page<Merchant> brandMerchantList = merchantService.findMerchantByBrandId(pageable.getPageNumber(),pageable.getPageSize(),
				brandId,merchantCode,merchantName,createTime,endTime,orderProperty,orderDirection);
		
		// The filters are echoed back so the view can refill its search form; orderProperty and
		// orderDirection are not put in the model.
		model.addAttribute("merchantCode",merchantCode);
		model.addAttribute("merchantName",merchantName);
		model.addAttribute("createTime",createTime);
		model.addAttribute("endTime",endTime);
		model.addAttribute("page",brandMerchantList);
		model.addAttribute("brandId",brandId);
		return "/merchant/brand/merchantlist";
	}

	/**
	 * 列表
	 */
	@RequestMapping(value = "/list", method = RequestMethod.GET)
	public String list(Long categoryId, String code, String name, Long brandId, String isOpenPaymen, String isAllianceStore,
			Boolean isTop, Pageable pageable, ModelMap model) {
		String mid = this.adminService.getCurrent().getmId();

		model.addAttribute("categoryTree", this.categoryService.generateTree(categoryId, null));
		model.addAttribute("brands", this.brandService.getAll());
		model.addAttribute("tags", this.tagService.finTags());
		model.addAttribute("categoryId", categoryId);
		model.addAttribute("brandId", brandId);
		model.addAttribute("isOpenPaymen", isOpenPaymen);
		model.addAttribute("isAllianceStore", isAllianceStore);
		model.addAttribute("isTop", isTop);
		model.addAttribute("code", code);
		model.addAttribute("name", name);
		// The view receives only whether the current admin's mId is non-blank, never the mId value
		// itself.
		model.addAttribute("mid", StringUtil.isNotBlank(mid));
		// All seven filters go to findPage together with pageable, passed through as given, nulls
		// included.
		model.addAttribute("page", this.merchantService.findPage(categoryId, code, name, brandId, isOpenPaymen,
				isAllianceStore, isTop, pageable));

		return "/merchant/merchant/list";
	}

	/**
	 * 添加
	 */
	@RequestMapping(value = "/add", method = RequestMethod.GET)
	public String add(ModelMap model) {
		// A fresh form gets a tree built with no category selected, plus the full tag and brand
		// lists.
		model.addAttribute("categoryTree", this.categoryService.generateTree(null, null));
		model.addAttribute("tags", this.tagService.finTags());
		model.addAttribute("brands", this.brandService.getAll());
		return "/merchant/merchant/add";
	}

	/**
	 * 保存
	 */
	@RequestMapping(value = "/save", method = RequestMethod.POST)
	public String save(Merchant merchant, String[] searchTagNames, String[] evaluateTagNames, String[] serveTagNames,
			HttpServletRequest request, RedirectAttributes redirectAttributes, String code) {

		// Counts the images flagged as default; after empty slots are removed there must be
		// exactly one.
		int defaultCount = 0;
		// Walks with an explicit iterator so that null or empty image slots can be removed from
		// the merchant's own collection mid-loop, before it is saved.
		Iterator<MerchantImage> iterator = merchant.getMerchantImages().iterator();
		while (iterator.hasNext()) {
			MerchantImage merchantImage = iterator.next();
			if (merchantImage == null || merchantImage.isEmpty()) {
				iterator.remove();
				continue;
			}

			// Only an entry that carries a non-empty upload is validated; an entry without a file
			// still takes part in the default count.
			if (merchantImage.getFile() != null && !merchantImage.getFile().isEmpty()) {// 商家图片的判断
				if (!fileService.isValid(FileInfo.FileType.image, merchantImage.getFile())) {
					addFlashMessage(redirectAttributes, Message.error("上传文件格式或大小不正确"));
					logger.error("保存时商家图片上传失败!");
					return "redirect:add.jhtml";
				}
			}

			// A null isDefault counts as not default. For example, flags true, null, false give a
			// count of 1 and pass, while true, true give 2 and fail.
			if (merchantImage.getIsDefault() != null && merchantImage.getIsDefault() == true) {
				defaultCount += 1;
			}

		}
		// Zero defaults fail too, so a merchant whose image slots are all empty is sent back to
		// the add form.
		if (defaultCount != 1) {
			addFlashMessage(redirectAttributes, Message.error("仅能设置一个默认图片"));
			logger.error("保存时商家图片设置是否默认不正确!");
			return "redirect:add.jhtml";
		}

		// A blank code skips the uniqueness lookup entirely.
		if (StringUtils.isNotEmpty(merchant.getCode()) && merchantService.isCodeExist(merchant.getId(), merchant.getCode())) {
			addFlashMessage(redirectAttributes, Message.error("保存的商家编码已存在"));
			return "redirect:add.jhtml";
		}

		// Each tag group is stored as one string built by partitionStrings, e.g.
		// {"wifi","parking"} becomes "wifi,parking,".
		merchant.setSearchTag(partitionStrings(searchTagNames));
		merchant.setEvaluateTag(partitionStrings(evaluateTagNames));
		merchant.setServeTag(partitionStrings(serveTagNames));

		// saveMerchant returns null when the merchant could not be stored.
		if (merchantService.saveMerchant(merchant) == null) {
			addFlashMessage(redirectAttributes, ERROR_MESSAGE);
			return "redirect:add.jhtml";
		}

		addFlashMessage(redirectAttributes, SUCCESS_MESSAGE);
		return "redirect:list.jhtml";
	}

	/**
	 * 编辑
	 */
	@RequestMapping(value = "/edit", method = RequestMethod.GET)
	public String edit(Long id, ModelMap model) {
		// The merchant, its tags and its images are loaded by three separate lookups on the same
		// id.
		Merchant merchant = merchantService.get(id);
		// 类目树
		model.addAttribute("categoryTree", this.categoryService.generateTree(merchant.getCategory(), null));
		model.addAttribute("merchant", merchant);
		model.addAttribute("brands", this.brandService.getAll());
		model.addAttribute("tags", this.tagService.finTags());
		// 获取标签
		model.addAttribute("merchantTags", this.merchantTagService.findByMerchantId(id));
		// 获取所有图片
		model.addAttribute("merchantImages", this.merchantImageService.findByMerchantId(id));

		return "/merchant/merchant/edit";
	}

	/**
	 * 更新
	 */
	@RequestMapping(value = "/update", method = RequestMethod.POST)
	public String update(Merchant merchant, String[] searchTagNames, String[] evaluateTagNames, String[] serveTagNames,
			HttpServletRequest request, RedirectAttributes redirectAttributes) {

		// Any exception thrown in this block is printed and sent back to the edit page as an error.
		int defaultCount = 0;
		try {
			// Runs the same image checks as save, but each failure redirects back to edit with the
			// id so the form reloads that merchant.
			Iterator<MerchantImage> iterator = merchant.getMerchantImages().iterator();
			while (iterator.hasNext()) {
				MerchantImage merchantImage = iterator.next();
				if (merchantImage == null || merchantImage.isEmpty()) {
					iterator.remove();
				} else {
					if (merchantImage.getFile() != null && !merchantImage.getFile().isEmpty()) {// 商家图片的判断
						if (!fileService.isValid(FileInfo.FileType.image, merchantImage.getFile())) {
							addFlashMessage(redirectAttributes, Message.error("上传文件格式或大小不正确"));
							return "redirect:edit.jhtml?id=" + merchant.getId();
						}
					}
					if (merchantImage.getIsDefault() != null && merchantImage.getIsDefault() == true) {
						defaultCount += 1;
					}
				}
			}
			if (defaultCount != 1) {
				addFlashMessage(redirectAttributes, Message.error("仅能设置一个默认图片"));
				return "redirect:edit.jhtml?id=" + merchant.getId();
			}
			// The stored merchant is only checked for existence; the submitted object, not
			// pMerchant, is what gets updated.
			Merchant pMerchant = merchantService.get(merchant.getId());
			if (pMerchant == null) {
				// A missing merchant renders the error view directly instead of redirecting with a
				// flash message.
				return "/common/error";
			}

			if (StringUtils.isNotEmpty(merchant.getCode())
					&& merchantService.isCodeExist(merchant.getId(), merchant.getCode())) {
				addFlashMessage(redirectAttributes, Message.error("保存的商家编码已存在"));
				return "redirect:edit.jhtml?id=" + merchant.getId();
			}

			merchant.setSearchTag(partitionStrings(searchTagNames));
			merchant.setEvaluateTag(partitionStrings(evaluateTagNames));
			merchant.setServeTag(partitionStrings(serveTagNames));

			// Unlike save, the result of updateMerchant is not checked, so only a thrown exception
			// reports an error.
			merchantService.updateMerchant(merchant);
		} catch (Exception e) {
			e.printStackTrace();
			addFlashMessage(redirectAttributes, ERROR_MESSAGE);
			return "redirect:edit.jhtml?id=" + merchant.getId();
		}

		addFlashMessage(redirectAttributes, SUCCESS_MESSAGE);
		return "redirect:list.jhtml";
	}

	/**
	 * 删除
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public Message delete(Long[] ids) {
		// Reports success whenever batchDelete returns without throwing; the ids arrive as a
		// repeated request parameter.
		merchantService.batchDelete(ids);
		return SUCCESS_MESSAGE;
	}

	/**
	 * 
	 * @Title: createMerchantCode
	 * @Description: 生成商家编码
	 */
	@RequestMapping(value = "/createMerchantCode", method = RequestMethod.GET)
	@ResponseBody
	public Map<String, Object> createMerchantCode() {
		String code = "SJ";
		Map<String, Object> data = new HashMap<String, Object>();

		// The next code is "SJ" plus the largest merchant id plus one, zero-padded to at least
		// four digits. For example, a max id of 41 gives "SJ0042", and 12345 gives "SJ12346".
		// With no merchant yet (max id null) the code is "SJ0001".
		Long maxMerchantId = merchantService.getMaxMerchantId();
		maxMerchantId = (maxMerchantId == null ? 0L : maxMerchantId) + 1;
		if (maxMerchantId.toString().length() < 4) {
			code += String.format("%04d", maxMerchantId);
		} else {
			code += maxMerchantId;
		}

		data.put("code", code);
		return data;
	}

	/**
	 * Joins the entries that StringUtil.isNotEmpty accepts, each followed by a comma, so a
	 * non-empty result keeps a trailing comma; a null array gives an empty string. Example:
	 * {"wifi","parking"} yields "wifi,parking,".
	 */
	public String partitionStrings(String[] tags) {
		if (tags != null) {
			StringBuffer tag = new StringBuffer();
			for (int i = 0; i < tags.length; i++) {
				String tagName = tags[i];
				if (StringUtil.isNotEmpty(tagName))
					tag.append(tagName + ",");
			}
			return tag.toString();
		}

		return "";
	}
}
