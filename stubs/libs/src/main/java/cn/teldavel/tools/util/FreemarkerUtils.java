// Replacement of an outside library (cn.teldavel.tools): renders a FreeMarker template string.
package cn.teldavel.tools.util;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Map;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

public final class FreemarkerUtils {

	private static final Configuration CONFIGURATION = new Configuration(Configuration.VERSION_2_3_33);

	private FreemarkerUtils() {
	}

	public static String process(String template, Map<String, ?> model) throws IOException, TemplateException {
		StringWriter out = new StringWriter();
		new Template("template", new StringReader(template), CONFIGURATION).process(model, out);
		return out.toString();
	}
}
