/*
 * Names the three help-centre article category sections with the fixed int codes 0, 1 and 2 and a
 * display label for each.
 */
package cn.teldavel.yun.core.system.enums;

/**
 * 帮助中心分类
 */
public enum ArticleCategoryPosition {
    guide(0,"购物指南"),
    about(1,"关于我们"),
    tips(2,"小贴士");

    private int code;
    private String typeName;

    private ArticleCategoryPosition(int code,String typeName){
        this.code = code;
        this.typeName = typeName;
    }

    public int getCode() {
        return code;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * Checks each constant in declaration order and returns the label for the code: value(1) gives
     * the about section's label, and value(-1) gives null, so callers must handle a missing match.
     */
    public static String value(int code){
        for (ArticleCategoryPosition articleCategoryPosition : ArticleCategoryPosition.values()) {
            if (articleCategoryPosition.getCode()==code){
                return articleCategoryPosition.getTypeName();
            }
        }
        return  null;
    }

}
