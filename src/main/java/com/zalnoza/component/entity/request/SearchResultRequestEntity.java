/*
 * Request body for a search within a major or major group; all three values are set through the
 * constructor and may be null.
 */
package com.zalnoza.component.entity.request;

public class SearchResultRequestEntity {

    private Integer majorId;
    private Integer majorGroupId;
    private String searchWord;

    /**
     * Boxed Integer arguments let a caller leave the major or the major group out by passing null.
     */
    public SearchResultRequestEntity(Integer majorId, Integer majorGroupId, String searchWord) {
        this.majorId = majorId;
        this.majorGroupId = majorGroupId;
        this.searchWord = searchWord;
    }

    public Integer getMajorId() {
        return majorId;
    }

    public void setMajorId(Integer majorId) {
        this.majorId = majorId;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public Integer getMajorGroupId() {
        return majorGroupId;
    }

    public void setMajorGroupId(Integer majorGroupId) {
        this.majorGroupId = majorGroupId;
    }
}
