/*
 * Checks that a lower-case orderDirection of asc, sent to the recharge list page, binds to the
 * Pageable in its model as Order.Direction.ASC.
 */
package cn.teldavel.yun.admin.web;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import cn.teldavel.basic.model.Order;
import cn.teldavel.yun.admin.AdminTestBase;

import org.junit.Test;

public class BaseControllerTest extends AdminTestBase {

	@Test
	public void lowerCaseOrderDirectionBindsToPageable() throws Exception {
		// The page must answer 200 before the model is read, and the pageable model attribute must
		// be a Pageable, or the cast throws.
		Pageable pageable = (Pageable) mvc.perform(get("/finance/recharge/list.jhtml").session(signIn()).param("orderDirection", "asc"))
				.andExpect(status().isOk()).andReturn().getModelAndView().getModel().get("pageable");
		assertEquals(Order.Direction.ASC, pageable.getOrderDirection());
	}

}
