/*
 * Wraps one IndexParams value as an event payload, defaulting to a fresh instance.
 */
package com.galbenia.activity.bean.event

import com.galbenia.activity.bean.IndexParams

class LiveEventBean {
    var params: IndexParams = IndexParams();
    constructor(){}
    constructor(data: IndexParams) {
        this.params = data
    }
}
