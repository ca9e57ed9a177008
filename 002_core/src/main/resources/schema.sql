-- Schema of the yun database (MariaDB, InnoDB, utf8mb4).
-- One table per entity of 002_core; every entity field that is not @Transient is a column,
-- named in snake case (createDate -> create_date).

CREATE TABLE yun_ad (
  id BIGINT NOT NULL AUTO_INCREMENT,
  ad_position_id BIGINT,
  PRIMARY KEY (id),
  KEY idx_ad_position (ad_position_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_ad_position (
  id BIGINT NOT NULL AUTO_INCREMENT,
  code VARCHAR(255),
  position INT,
  type INT,
  status INT,
  PRIMARY KEY (id),
  UNIQUE KEY uk_ad_position_code (code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_admin (
  id BIGINT NOT NULL AUTO_INCREMENT,
  username VARCHAR(255),
  password VARCHAR(255),
  name VARCHAR(255),
  m_id VARCHAR(255),
  PRIMARY KEY (id),
  UNIQUE KEY uk_admin_username (username)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_article (
  id BIGINT NOT NULL AUTO_INCREMENT,
  title VARCHAR(255),
  author VARCHAR(255),
  content LONGTEXT,
  seo_title VARCHAR(255),
  seo_keywords VARCHAR(255),
  seo_description VARCHAR(255),
  is_publication TINYINT(1),
  is_top TINYINT(1),
  hits BIGINT,
  article_category BIGINT,
  create_date DATETIME,
  modify_date DATETIME,
  PRIMARY KEY (id),
  KEY idx_article_category (article_category)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_article_category (
  id BIGINT NOT NULL AUTO_INCREMENT,
  name VARCHAR(255),
  parent BIGINT,
  tree_path VARCHAR(255),
  grade INT,
  position INT,
  create_date DATETIME,
  modify_date DATETIME,
  PRIMARY KEY (id),
  KEY idx_article_category_parent (parent),
  KEY idx_article_category_tree_path (tree_path)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_balance_change (
  id BIGINT NOT NULL AUTO_INCREMENT,
  card_no VARCHAR(255),
  change_time DATETIME,
  before_amount DECIMAL(19,2),
  change_amount DECIMAL(19,2),
  operate_type INT,
  PRIMARY KEY (id),
  KEY idx_balance_change_card (card_no, change_time)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_brand (
  id BIGINT NOT NULL AUTO_INCREMENT,
  name VARCHAR(255),
  type INT,
  logo VARCHAR(255),
  url VARCHAR(255),
  introduction TEXT,
  orders INT,
  create_date DATETIME,
  modify_date DATETIME,
  PRIMARY KEY (id),
  UNIQUE KEY uk_brand_name (name)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_card_bind (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_date DATETIME,
  modify_date DATETIME,
  card_no VARCHAR(255),
  balance DECIMAL(19,2),
  member_id BIGINT,
  status INT,
  PRIMARY KEY (id),
  KEY idx_card_bind_member (member_id),
  KEY idx_card_bind_card (card_no)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_card_consume (
  id BIGINT NOT NULL AUTO_INCREMENT,
  card_no VARCHAR(255),
  consume_addr VARCHAR(255),
  consume_amount DECIMAL(19,2),
  discount_amount DECIMAL(19,2),
  consume_num INT NOT NULL DEFAULT 0,
  consume_total DECIMAL(19,2),
  consume_date DATETIME,
  flag VARCHAR(255),
  PRIMARY KEY (id),
  KEY idx_card_consume_card (card_no, consume_date)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_card_payment_log (
  id BIGINT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_card_refund_log (
  id BIGINT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_category (
  id BIGINT NOT NULL AUTO_INCREMENT,
  name VARCHAR(255),
  parent BIGINT,
  tree_path VARCHAR(255),
  grade INT,
  orders INT,
  create_date DATETIME,
  modify_date DATETIME,
  PRIMARY KEY (id),
  KEY idx_category_parent (parent),
  KEY idx_category_tree_path (tree_path)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_debit_info (
  id BIGINT NOT NULL AUTO_INCREMENT,
  sn VARCHAR(255),
  PRIMARY KEY (id),
  UNIQUE KEY uk_debit_info_sn (sn)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_dynamic_msg (
  id BIGINT NOT NULL AUTO_INCREMENT,
  merchant_id BIGINT,
  dynamic_msg_name VARCHAR(255),
  dynamic_msg_type INT,
  msg VARCHAR(1000),
  start_time DATETIME,
  end_time DATETIME,
  create_date DATETIME,
  modify_date DATETIME,
  PRIMARY KEY (id),
  KEY idx_dynamic_msg_merchant (merchant_id, start_time, end_time)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_feed_back (
  id BIGINT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_member (
  id BIGINT NOT NULL AUTO_INCREMENT,
  mobile VARCHAR(255),
  nick_name VARCHAR(255),
  portrait_path VARCHAR(255),
  login_password VARCHAR(255),
  is_enabled TINYINT(1),
  is_locked TINYINT(1),
  is_member_auth TINYINT(1),
  locked_date DATETIME,
  login_failure_count INT,
  login_ip VARCHAR(255),
  register_ip VARCHAR(255),
  reg_id VARCHAR(255),
  token VARCHAR(255),
  terminal INT,
  create_date DATETIME,
  modify_date DATETIME,
  PRIMARY KEY (id),
  UNIQUE KEY uk_member_mobile (mobile)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_member_asset (
  id BIGINT NOT NULL AUTO_INCREMENT,
  member_id BIGINT,
  asset_no VARCHAR(255),
  is_enabled TINYINT(1),
  is_locked TINYINT(1),
  locked_date DATETIME,
  pay_failure_count INT,
  pay_password VARCHAR(255),
  create_date DATETIME,
  modify_date DATETIME,
  PRIMARY KEY (id),
  UNIQUE KEY uk_member_asset_member (member_id),
  UNIQUE KEY uk_member_asset_no (asset_no)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_member_auth (
  id BIGINT NOT NULL AUTO_INCREMENT,
  member_id BIGINT,
  real_name VARCHAR(255),
  id_type INT,
  id_no VARCHAR(255),
  gender INT,
  birth_date VARCHAR(255),
  positive_path VARCHAR(255),
  back_path VARCHAR(255),
  bank_name VARCHAR(255),
  bank_card VARCHAR(255),
  status INT,
  create_date DATETIME,
  modify_date DATETIME,
  PRIMARY KEY (id),
  UNIQUE KEY uk_member_auth_member (member_id),
  KEY idx_member_auth_id_no (id_no)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_member_favorites (
  id BIGINT NOT NULL AUTO_INCREMENT,
  member_id BIGINT,
  merchant_id BIGINT,
  PRIMARY KEY (id),
  KEY idx_member_favorites_member (member_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_member_message (
  id BIGINT NOT NULL AUTO_INCREMENT,
  title VARCHAR(255),
  content TEXT,
  ip VARCHAR(255),
  is_draft TINYINT(1),
  sender_read TINYINT(1),
  receiver_read TINYINT(1),
  sender_delete TINYINT(1),
  receiver_delete TINYINT(1),
  sender BIGINT,
  sender_name VARCHAR(255),
  receiver BIGINT,
  for_message BIGINT,
  message_type INT,
  create_date DATETIME,
  modify_date DATETIME,
  PRIMARY KEY (id),
  KEY idx_member_message_receiver (receiver)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_merchant (
  id BIGINT NOT NULL AUTO_INCREMENT,
  code VARCHAR(255),
  name VARCHAR(255),
  full_name VARCHAR(255),
  phone VARCHAR(255),
  logo VARCHAR(255),
  address VARCHAR(255),
  area_id BIGINT,
  longitude DOUBLE,
  latitude DOUBLE,
  category BIGINT,
  brand_id BIGINT,
  status INT,
  is_alliance_store TINYINT(1),
  is_top TINYINT(1),
  is_open_paymen TINYINT(1),
  score FLOAT,
  score_count BIGINT,
  total_score DECIMAL(19,2),
  business_time VARCHAR(255),
  description TEXT,
  search_tag VARCHAR(255),
  evaluate_tag VARCHAR(255),
  serve_tag VARCHAR(255),
  create_date DATETIME,
  PRIMARY KEY (id),
  UNIQUE KEY uk_merchant_code (code),
  KEY idx_merchant_category (category),
  KEY idx_merchant_brand (brand_id),
  KEY idx_merchant_status (status),
  KEY idx_merchant_name (name)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_merchant_account (
  id BIGINT NOT NULL AUTO_INCREMENT,
  merchant_id BIGINT,
  username VARCHAR(255),
  password VARCHAR(255),
  PRIMARY KEY (id),
  UNIQUE KEY uk_merchant_account_username (username),
  UNIQUE KEY uk_merchant_account_merchant (merchant_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_merchant_image (
  id BIGINT NOT NULL AUTO_INCREMENT,
  merchant_id BIGINT,
  title VARCHAR(255),
  source VARCHAR(255),
  large VARCHAR(255),
  medium VARCHAR(255),
  thumbnail VARCHAR(255),
  orders INT,
  is_default TINYINT(1),
  PRIMARY KEY (id),
  KEY idx_merchant_image_merchant (merchant_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_merchant_message (
  id BIGINT NOT NULL AUTO_INCREMENT,
  receiver BIGINT,
  title VARCHAR(255),
  content TEXT,
  is_draft TINYINT(1),
  is_delete TINYINT(1),
  send_date DATETIME,
  PRIMARY KEY (id),
  KEY idx_merchant_message_receiver (receiver)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_merchant_message_operate (
  id BIGINT NOT NULL AUTO_INCREMENT,
  message_id BIGINT,
  merchant_id BIGINT,
  receiver_read TINYINT(1),
  read_date DATETIME,
  receiver_delete TINYINT(1),
  delete_date DATETIME,
  PRIMARY KEY (id),
  KEY idx_merchant_message_operate (message_id, merchant_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_merchant_promotion (
  id BIGINT NOT NULL AUTO_INCREMENT,
  merchant_code VARCHAR(255),
  merchant_id BIGINT,
  promotion_name VARCHAR(255),
  promotion_type INT,
  promotion_status INT,
  start_time DATETIME,
  end_time DATETIME,
  create_date DATETIME,
  PRIMARY KEY (id),
  KEY idx_merchant_promotion_code (merchant_code)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_merchant_promotion_condition (
  id BIGINT NOT NULL AUTO_INCREMENT,
  condition_name VARCHAR(255),
  condition_amount DECIMAL(19,2),
  sub_amount DECIMAL(19,2),
  cap_amount DECIMAL(19,2),
  promotion_id BIGINT,
  PRIMARY KEY (id),
  KEY idx_merchant_promotion_condition (promotion_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_merchant_tag (
  merchant_id BIGINT,
  tag_id BIGINT,
  KEY idx_merchant_tag_merchant (merchant_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_payment (
  id BIGINT NOT NULL AUTO_INCREMENT,
  partner VARCHAR(255),
  out_trade_no VARCHAR(255),
  nonce_str VARCHAR(255),
  trade_type VARCHAR(255),
  prepay_id VARCHAR(255),
  transaction_no VARCHAR(255),
  trade_status INT,
  order_subject VARCHAR(255),
  total_fee DECIMAL(19,2),
  notify_url VARCHAR(255),
  req_charset VARCHAR(255),
  qr_code VARCHAR(255),
  member_id BIGINT,
  asset_type INT,
  asset_no VARCHAR(255),
  expire_date DATETIME,
  finish_date DATETIME,
  create_date DATETIME,
  modify_date DATETIME,
  PRIMARY KEY (id),
  UNIQUE KEY uk_payment_out_trade_no (partner, out_trade_no),
  KEY idx_payment_prepay (prepay_id),
  KEY idx_payment_transaction (transaction_no),
  KEY idx_payment_member (member_id, trade_type, trade_status)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_payment_log (
  id BIGINT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_payment_merchant (
  id BIGINT NOT NULL AUTO_INCREMENT,
  partner VARCHAR(255),
  merchant_key VARCHAR(255),
  merchant_id BIGINT,
  PRIMARY KEY (id),
  UNIQUE KEY uk_payment_merchant_partner (partner)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_payment_notify (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_date DATETIME,
  modify_date DATETIME,
  notify_url VARCHAR(255),
  notify_charset VARCHAR(255),
  notify_param TEXT,
  time_count INT,
  time_interval DATETIME,
  notify_status INT,
  payment_id BIGINT,
  PRIMARY KEY (id),
  KEY idx_payment_notify_payment (payment_id),
  KEY idx_payment_notify_status (notify_status, time_interval)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_recharge_order (
  id BIGINT NOT NULL AUTO_INCREMENT,
  order_sn VARCHAR(255),
  member_id BIGINT,
  payment_sn VARCHAR(255),
  order_status INT,
  amount DECIMAL(19,2),
  create_date DATETIME,
  modify_date DATETIME,
  PRIMARY KEY (id),
  UNIQUE KEY uk_recharge_order_sn (order_sn),
  KEY idx_recharge_order_member (member_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_recharge_payment_stream (
  id BIGINT NOT NULL AUTO_INCREMENT,
  stream_sn VARCHAR(255),
  amount DECIMAL(19,2),
  create_date DATETIME,
  PRIMARY KEY (id),
  UNIQUE KEY uk_recharge_payment_stream_sn (stream_sn)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_refund (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_date DATETIME,
  modify_date DATETIME,
  out_refund_no VARCHAR(255),
  refund_fee DECIMAL(19,2),
  refund_status INT,
  refund_transaction_no VARCHAR(255),
  payment_id BIGINT,
  partner VARCHAR(255),
  PRIMARY KEY (id),
  KEY idx_refund_payment (payment_id, out_refund_no),
  KEY idx_refund_partner (partner, out_refund_no),
  KEY idx_refund_transaction (refund_transaction_no)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_refund_info (
  id BIGINT NOT NULL AUTO_INCREMENT,
  sn VARCHAR(255),
  debit_id BIGINT,
  PRIMARY KEY (id),
  UNIQUE KEY uk_refund_info_sn (sn),
  KEY idx_refund_info_debit (debit_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_refund_log (
  id BIGINT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_review (
  id BIGINT NOT NULL AUTO_INCREMENT,
  member_id BIGINT,
  merchant_id BIGINT,
  trade_order_id BIGINT,
  score INT,
  content VARCHAR(1000),
  is_audit TINYINT(1),
  is_delete TINYINT(1),
  create_date DATETIME,
  modify_date DATETIME,
  PRIMARY KEY (id),
  KEY idx_review_merchant (merchant_id),
  KEY idx_review_member (member_id, trade_order_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_review_image (
  id BIGINT NOT NULL AUTO_INCREMENT,
  review_id BIGINT,
  source VARCHAR(255),
  large VARCHAR(255),
  medium VARCHAR(255),
  thumbnail VARCHAR(255),
  orders INT,
  PRIMARY KEY (id),
  KEY idx_review_image_review (review_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_salary_bills (
  id BIGINT NOT NULL AUTO_INCREMENT,
  plan_id BIGINT,
  real_name VARCHAR(255),
  account_no VARCHAR(255),
  salary_amount DECIMAL(19,2),
  memo VARCHAR(500),
  member_id BIGINT,
  create_date DATETIME,
  modify_date DATETIME,
  PRIMARY KEY (id),
  KEY idx_salary_bills_plan (plan_id),
  KEY idx_salary_bills_account (account_no)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_salary_plan (
  id BIGINT NOT NULL AUTO_INCREMENT,
  subject VARCHAR(255),
  create_date DATETIME,
  modify_date DATETIME,
  builder BIGINT,
  builder_name VARCHAR(255),
  audit_status INT,
  audit_date DATETIME,
  auditer BIGINT,
  auditer_name VARCHAR(255),
  plan_status INT,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_settlement (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_date DATETIME,
  start_date DATETIME,
  end_date DATETIME,
  merchant_code VARCHAR(255),
  merchant_name VARCHAR(255),
  merchant_id BIGINT,
  settlement_status INT,
  payment_amount DECIMAL(19,4),
  refund_amount DECIMAL(19,4),
  only_payment_amount DECIMAL(19,4),
  fee_amount DECIMAL(19,4),
  amount DECIMAL(19,4),
  apply_date DATETIME,
  audit_date DATETIME,
  have_money_date DATETIME,
  PRIMARY KEY (id),
  KEY idx_settlement_code (merchant_code),
  KEY idx_settlement_merchant (merchant_id),
  KEY idx_settlement_status (settlement_status)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_settlement_contract (
  id BIGINT NOT NULL AUTO_INCREMENT,
  create_date DATETIME,
  merchant_name VARCHAR(255),
  merchant_code VARCHAR(255),
  merchant_id BIGINT,
  settlement_period INT,
  specific_period INT,
  delay_period INT,
  period_of_validity DATETIME,
  last_settlement_period_enddate DATETIME,
  payment_days_flag INT,
  amount DECIMAL(19,2),
  fee DECIMAL(10,6),
  PRIMARY KEY (id),
  KEY idx_settlement_contract_code (merchant_code),
  KEY idx_settlement_contract_merchant (merchant_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_settlement_detail (
  id BIGINT NOT NULL AUTO_INCREMENT,
  settlement_id BIGINT,
  order_id BIGINT,
  order_sn VARCHAR(255),
  trade_amount DECIMAL(19,2),
  refund_amount DECIMAL(19,2),
  PRIMARY KEY (id),
  UNIQUE KEY uk_settlement_detail_order (settlement_id, order_id),
  KEY idx_settlement_detail_sn (order_sn)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_sms_verify_code (
  id BIGINT NOT NULL AUTO_INCREMENT,
  mobile VARCHAR(255),
  type INT,
  code VARCHAR(255),
  overdue_date DATETIME,
  PRIMARY KEY (id),
  KEY idx_sms_verify_code_mobile (mobile, type)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_sn (
  id BIGINT NOT NULL AUTO_INCREMENT,
  type INT,
  last_value BIGINT,
  PRIMARY KEY (id),
  UNIQUE KEY uk_sn_type (type)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_subbranch (
  id BIGINT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_syndata_record (
  id BIGINT NOT NULL AUTO_INCREMENT,
  card_no VARCHAR(255),
  consume_record DATETIME,
  balance_record DATETIME,
  point_record DATETIME,
  time_stamp DATETIME,
  PRIMARY KEY (id),
  UNIQUE KEY uk_syndata_record_card (card_no)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_tag (
  id BIGINT NOT NULL AUTO_INCREMENT,
  name VARCHAR(255),
  tag_key VARCHAR(255),
  type INT,
  orders INT,
  create_date DATETIME,
  modify_date DATETIME,
  PRIMARY KEY (id),
  KEY idx_tag_type (type)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_trade_order (
  id BIGINT NOT NULL AUTO_INCREMENT,
  serial_number VARCHAR(255),
  trade_no VARCHAR(255),
  member_id BIGINT,
  merchant_id BIGINT,
  trade_state INT,
  trade_way INT,
  asset_type INT,
  asset_no VARCHAR(255),
  trade_amount DECIMAL(19,2),
  refund_amount DECIMAL(19,2),
  has_refund TINYINT(1),
  trade_time DATETIME,
  create_time DATETIME,
  expire_time DATETIME,
  settle_apply_date DATETIME,
  trade_subject VARCHAR(255),
  out_trade_no VARCHAR(255),
  payment_order_no VARCHAR(255),
  initiator INT,
  PRIMARY KEY (id),
  UNIQUE KEY uk_trade_order_trade_no (trade_no),
  UNIQUE KEY uk_trade_order_serial (serial_number),
  KEY idx_trade_order_merchant (merchant_id, trade_state, trade_time),
  KEY idx_trade_order_member (member_id, trade_state)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_trade_payment_log (
  id BIGINT NOT NULL AUTO_INCREMENT,
  trade_no VARCHAR(255),
  PRIMARY KEY (id),
  KEY idx_trade_payment_log_trade_no (trade_no)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_trade_refund (
  id BIGINT NOT NULL AUTO_INCREMENT,
  merchant_id BIGINT,
  PRIMARY KEY (id),
  KEY idx_trade_refund_merchant (merchant_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_trade_refund_log (
  id BIGINT NOT NULL AUTO_INCREMENT,
  PRIMARY KEY (id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE yun_withdrawal_plan (
  id BIGINT NOT NULL AUTO_INCREMENT,
  serial_number VARCHAR(255),
  member_id BIGINT,
  asset_no VARCHAR(255),
  draw_amount DECIMAL(19,2),
  with_type INT,
  plan_status INT,
  bank_name VARCHAR(255),
  account_no VARCHAR(255),
  account_name VARCHAR(255),
  create_date DATETIME,
  modify_date DATETIME,
  PRIMARY KEY (id),
  KEY idx_withdrawal_plan_serial (serial_number, member_id),
  KEY idx_withdrawal_plan_status (plan_status)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Distance in metres between two points given in degrees (haversine); NULL when a coordinate is missing.
DELIMITER //
CREATE FUNCTION getDistance(lat1 DOUBLE, lng1 DOUBLE, lat2 DOUBLE, lng2 DOUBLE) RETURNS DOUBLE DETERMINISTIC
BEGIN
  IF lat1 IS NULL OR lng1 IS NULL OR lat2 IS NULL OR lng2 IS NULL THEN
    RETURN NULL;
  END IF;
  RETURN 2 * 6371000 * ASIN(SQRT(POWER(SIN(RADIANS(lat2 - lat1) / 2), 2)
    + COS(RADIANS(lat1)) * COS(RADIANS(lat2)) * POWER(SIN(RADIANS(lng2 - lng1) / 2), 2)));
END //
DELIMITER ;
