-- Replacement of an outside server: tables of the in-process fund server (stubs/servers, stubs.servers.fund.FundLedger); bin/db loads them after the core schema.
-- fund is 'balance' (余额) or 'finance' (量花).
CREATE TABLE IF NOT EXISTS fund_account (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  member_account VARCHAR(64) NOT NULL,
  balance_account VARCHAR(64) NOT NULL,
  balance_amount DECIMAL(19,2) NOT NULL DEFAULT 0,
  finance_enabled TINYINT(1) NOT NULL DEFAULT 1,
  finance_amount DECIMAL(19,2) NOT NULL DEFAULT 0,
  freeze_amount DECIMAL(19,2) NOT NULL DEFAULT 0,
  create_date DATETIME NOT NULL,
  UNIQUE KEY uk_fund_account_member (member_account),
  UNIQUE KEY uk_fund_account_balance (balance_account)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- One row a change of an amount by a trade; the unique key stops a trade from being booked twice.
CREATE TABLE IF NOT EXISTS fund_bill (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  account_id BIGINT NOT NULL,
  fund VARCHAR(8) NOT NULL,
  trade_type VARCHAR(2) NOT NULL,
  out_trade_no VARCHAR(64) NOT NULL,
  amount DECIMAL(19,2) NOT NULL,
  content VARCHAR(500),
  operator VARCHAR(64),
  create_date DATETIME NOT NULL,
  UNIQUE KEY uk_fund_bill_trade (fund, trade_type, out_trade_no),
  KEY idx_fund_bill_account (account_id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fund_rate_config (
  fund VARCHAR(8) NOT NULL PRIMARY KEY,
  min_daily_rate DECIMAL(12,8) NOT NULL,
  max_daily_rate DECIMAL(12,8) NOT NULL,
  op_id BIGINT,
  op_name VARCHAR(64),
  modify_date DATETIME NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS fund_rate (
  fund VARCHAR(8) NOT NULL,
  day_date DATE NOT NULL,
  daily_rate DECIMAL(12,8) NOT NULL,
  seven_day_rate DECIMAL(12,8) NOT NULL,
  year_rate DECIMAL(12,8) NOT NULL,
  PRIMARY KEY (fund, day_date)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- amount is the account's amount at the end of income_date; the income columns are filled when the income is paid.
CREATE TABLE IF NOT EXISTS fund_income (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  fund VARCHAR(8) NOT NULL,
  account_id BIGINT NOT NULL,
  income_date DATE NOT NULL,
  amount DECIMAL(19,2) NOT NULL,
  daily_rate DECIMAL(12,8),
  income_amount DECIMAL(19,2),
  trade_no VARCHAR(64),
  content VARCHAR(255),
  UNIQUE KEY uk_fund_income_day (fund, account_id, income_date)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
