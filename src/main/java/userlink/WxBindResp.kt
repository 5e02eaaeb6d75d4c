package userlink

/**
 * The answer of parent/boundWx and parent/unboundWx: ParentApi declares it as Any (no data is read).
 */
typealias WxBindResp = Any
