/*
 * Groups a company name and URL with its list of DomainName entries.
 */
package com.galbenia.activity.bean

data class DomainBean(
    val companyName: String,
    val companyUrl: String,
    val data: List<DomainName>
)
