package com.melbevia.zhyl.base;

import java.util.List;

/**
 * One page of a list reply: the rows and the page number.
 */
public class PaginationEntity<T, E> {
    public List<T> list;
    public int page;
}
