package com.ixlara.corelibrary.vo;

import java.io.Serializable;

/**
 * Base of the value beans read from the server.
 */
public class BaseVo implements Serializable {
}
