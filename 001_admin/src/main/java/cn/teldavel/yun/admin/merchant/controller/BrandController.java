/*
 * Serves the admin pages for brands. The list, add and edit pages fill the model with brand data
 * and the brand type values, and save and update take posted forms and redirect to the list with a
 * flash success message. Delete and checkName answer straight into the response body. Save and
 * update share one logo rule: a brand whose type code equals the text type's code has its logo
 * cleared, and any other type must carry a non-empty logo or the request stops at the error view
 * without storing anything.
 */
package cn.teldavel.yun.admin.merchant.controller;

import cn.teldavel.basic.model.Message;
import cn.teldavel.tools.util.StringUtil;
import cn.teldavel.yun.admin.merchant.service.BrandService;
import cn.teldavel.yun.admin.web.Pageable;
import cn.teldavel.yun.admin.web.controller.BaseController;
import cn.teldavel.yun.core.merchant.entity.Brand;
import cn.teldavel.yun.core.merchant.enums.BrandType;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.stereotype.Controller;
import org.springframework.ui.ModelMap;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * 品牌Controller
 */
@Controller("brandController")
@RequestMapping("/merchant/brand")
public class BrandController extends BaseController {

    @Resource(name ="brandServiceImpl")
    private BrandService brandService;

    @RequestMapping(value = "list", method = RequestMethod.GET)
    public String list(Pageable pageable, ModelMap model) {
        // The pageable goes back into the model next to the page so the view can draw paging
        // controls for the same page number and size.
        model.addAttribute("pageable", pageable);
        model.addAttribute("page",brandService.findPage(pageable));
        model.addAttribute("brandTypes", BrandType.values());
        return "/merchant/brand/list";
    }

    @RequestMapping(value = "/add", method = RequestMethod.GET)
    public String add(ModelMap model) {
        // The same BrandType array goes under both "types" and "brandTypes", so a template reading
        // either key sees every brand type.
        model.addAttribute("types", BrandType.values());
        model.addAttribute("brandTypes", BrandType.values());
        return "/merchant/brand/add";
    }

    @RequestMapping(value = "/edit", method = RequestMethod.GET)
    public String edit(Long id, ModelMap model) {
        model.addAttribute("types", BrandType.values());
        model.addAttribute("brand", brandService.get(id));
        model.addAttribute("brandTypes", BrandType.values());
        return "/merchant/brand/edit";
    }

    @RequestMapping(value = "/update", method = RequestMethod.POST)
    public String update(Brand sourceBrand, RedirectAttributes redirectAttributes) {
        // Only the fields copied below move from the form onto the stored brand, so stored values
        // such as the create date survive an update.
        Brand brand = brandService.get(sourceBrand.getId());
        // Switching an existing brand from a logo type to the text type clears the logo it had
        // stored.
        if (sourceBrand.getType() == BrandType.text.getCode()) {
            brand.setLogo(null);
        } else {
            if (StringUtil.isEmpty(sourceBrand.getLogo())) {
                // The check runs before any field is copied, so a rejected update leaves the
                // stored brand unchanged.
                return "/common/error";
            }
            brand.setLogo(sourceBrand.getLogo());
        }
        brand.setModifyDate(new Date());
        brand.setName(sourceBrand.getName());
        brand.setType(sourceBrand.getType());
        brand.setUrl(sourceBrand.getUrl());
        brand.setOrders(sourceBrand.getOrders());
        brand.setIntroduction(sourceBrand.getIntroduction());
        brandService.update(brand);
        addFlashMessage(redirectAttributes, SUCCESS_MESSAGE);
        // The redirect carries the flash message to the list page.
        return "redirect:list.jhtml";
    }

    @RequestMapping(value = "/save",method = RequestMethod.POST)
    public String save(Brand brand,RedirectAttributes redirectAttributes){
        if (brand.getType() == BrandType.text.getCode()) {
            brand.setLogo(null);
        } else {
            if (StringUtil.isEmpty(brand.getLogo())) {
                return "/common/error";
            }
        }
        // Both dates are stamped at save time, so a new brand starts with its modify date at its
        // creation moment.
        brand.setCreateDate(new Date());
        brand.setModifyDate(new Date());

        brandService.save(brand);
        addFlashMessage(redirectAttributes, SUCCESS_MESSAGE);
        return "redirect:list.jhtml";
    }

    @RequestMapping(value = "/delete",method = RequestMethod.POST)
    @ResponseBody
    public Message delete(Long ids[]){
         // The result of batchDelete is not checked here, so the reply is always the success
         // message.
         brandService.batchDelete(ids);

        return SUCCESS_MESSAGE;
    }

    @RequestMapping(value = "/checkName",method = RequestMethod.POST)
    @ResponseBody
    public boolean checkName(String name){
        return brandService.checkName(name);
    }
}
