package com.torvenix.bamenshenqi;

import androidx.databinding.MergedDataBinderMapper;

/**
 * The app's one data binding mapper, which DataBindingUtil asks: it lists each module mapper (each
 * of them also brings the mappers of its collectDependencies). The appcenter mapper is named by its
 * package and loaded when first asked, as long as it is not in every build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.torvenix.bamenshenqi.basecommons.DataBinderMapperImpl());
    addMapper(new com.torvenix.bamenshenqi.webmodule.DataBinderMapperImpl());
    addMapper(new com.torvenix.downloadframework.DataBinderMapperImpl());
    addMapper("com.torvenix.bamenshenqi.appcenter");
  }
}
