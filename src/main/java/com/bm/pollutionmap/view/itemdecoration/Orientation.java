package com.bm.pollutionmap.view.itemdecoration;

// 分割线方向
@interface Orientation {
}
