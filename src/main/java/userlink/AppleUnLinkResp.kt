package userlink

/**
 * The answer of parent/unboundAppleAccount: ParentApi declares it as Any (no data is read).
 */
typealias AppleUnLinkResp = Any
