// Stand-in for Tencent MTA analytics (com.tencent.stat), which no registry serves: only what MTASDK
// and OneSDK call. Events are written to the log under the tag StatService.
package com.tencent.stat;

public enum StatReportStrategy {
    INSTANT
}
