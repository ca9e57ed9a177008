INSERT INTO yun_admin (username, password, name, m_id) VALUES ('admin', '21232f297a57a5a743894a0e4a801fc3', '系统管理员', NULL);
