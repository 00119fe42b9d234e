// Stand-in for the Polyv live-class SDK (businesssdk.api.common.ppt.IPolyvPPTView): a view that shows the slides of a live class.
package com.easefun.polyv.businesssdk.api.common.ppt;

public interface IPolyvPPTView {
}
